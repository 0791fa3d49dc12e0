package com.velrarix.ihairhelmet4.util.function;

/** A named function that takes one argument and returns nothing. */
public abstract class FunctionWithParamOnly<P> {
    public final String functionName;

    public FunctionWithParamOnly(String functionName) {
        this.functionName = functionName;
    }

    public abstract void function(P params);
}
