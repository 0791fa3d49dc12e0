// Stand-in for JsBridge's handler (com.github.lzyzsd:jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
