package com.alvonor.updatesoftwarechecker;

/**
 * Public class that declares no fields, methods or constructors.
 */
public class DataBindingTriggerClass {

}
