/*
 * Keeps one process-wide map from names to one-argument functions, so one screen can call code
 * another registered.
 */
package com.velrarix.ihairhelmet4.util.function;

import java.util.HashMap;
import java.util.Map;

/** Named functions one screen registers and another calls (the order tabs refresh each other). */
public class FunctionManager {

    private static final FunctionManager INSTANCE = new FunctionManager();
    private final Map<String, FunctionWithParamOnly<?>> functions = new HashMap<>();

    public static FunctionManager getInstance() {
        return INSTANCE;
    }

    public FunctionManager addFunction(FunctionWithParamOnly<?> function) {
        // A later function with the same name replaces the earlier one.
        functions.put(function.functionName, function);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <P> void invokeFunc(String functionName, P params) {
        // The cast is unchecked: a wrong parameter type fails only when the function is called,
        // and an unknown name does nothing.
        FunctionWithParamOnly<P> function = (FunctionWithParamOnly<P>) functions.get(functionName);
        if (function != null) function.function(params);
    }
}
