// Stand-in for LoadSir (com.kingja.loadsir): the registered state pages and the entry point.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadSir {

    private static LoadSir defaultLoadSir = new LoadSir();

    final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(this, target, onReloadListener);
    }

    public static class Builder {

        private final LoadSir loadSir = new LoadSir();

        public Builder addCallback(Callback callback) {
            loadSir.callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            loadSir.defaultCallback = callback;
            return this;
        }

        public void commit() {
            // Swaps in a new default instance, so a LoadSir fetched before commit keeps its old
            // pages; LoadSir updates its single default instance in place.
            defaultLoadSir = loadSir;
        }
    }
}
