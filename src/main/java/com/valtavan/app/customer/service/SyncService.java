/*
 * Gives the service a DataManager field that SyncServiceMembersInjector fills in from its
 * provider; onBind returns null, so no client can bind.
 */
package com.valtavan.app.customer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valtavan.app.customer.data.DataManager;

/**
 * Service that SyncComponent injects with the DataManager. It does no work of its own and does not
 * bind.
 */
public class SyncService extends Service {

    DataManager dataManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
