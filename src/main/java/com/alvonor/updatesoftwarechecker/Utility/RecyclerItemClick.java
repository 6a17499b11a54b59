/*
 * Callback that reports which list position was tapped.
 */
package com.alvonor.updatesoftwarechecker.Utility;

public interface RecyclerItemClick {
    void onClick(int position);
}
