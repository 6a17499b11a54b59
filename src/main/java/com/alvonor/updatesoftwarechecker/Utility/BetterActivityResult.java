/*
 * Wraps AndroidX Activity Result registration so that each launch can carry its own result
 * callback. The constructor registers once with the caller and routes every result to
 * callOnActivityResult. That method forwards the result to whichever callback is stored at that
 * moment, and launch may replace the callback just before starting the request.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class BetterActivityResult<Input, Result> {

    /**
     * The constructor registers immediately, so this must be called before the caller's lifecycle
     * reaches STARTED, for example as a field initializer or in onCreate.
     */
    public static <Input, Result> BetterActivityResult<Input, Result> registerForActivityResult(ActivityResultCaller caller, ActivityResultContract <Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        return new BetterActivityResult<>(caller, contract, onActivityResult);
    }

    public static <Input, Result> BetterActivityResult<Input, Result> registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    /**
     * Shortcut for plain intent launches that return an ActivityResult.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    public BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // A null callback keeps the previously stored one, so launch(input) reuses whatever was
        // set last.
        if (onActivityResult != null) this.onActivityResult = onActivityResult;
        this.launcher.launch(input);
    }

    public void launch(Input input) {
        launch(input, this.onActivityResult);
    }

    private void callOnActivityResult(Result result) {
        // With no callback stored, the result is dropped.
        if (this.onActivityResult != null) {
            this.onActivityResult.onActivityResult(result);
        }
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

}
