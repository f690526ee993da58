/*
 * Declares member injection for SyncService, implemented by DaggerSyncComponent.
 */
package com.valtavan.app.customer.di;

import com.valtavan.app.customer.service.SyncService;

public interface SyncComponent {

    void inject(SyncService service);

}
