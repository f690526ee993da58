package com.valtavan.app.customer.ui.home;

@kotlin.Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u001a\u0006\u0010\0\u001a\u00020\u0001¨\u0006\u0002", d2 = {"returnLifecycleRegistry", "Lcom/tinder/scarlet/lifecycle/LifecycleRegistry;", "app__productRelease"})
public final class LifecycleKt {
    public static final com.tinder.scarlet.lifecycle.LifecycleRegistry returnLifecycleRegistry() {
        return new com.tinder.scarlet.lifecycle.LifecycleRegistry(0L);
    }
}
