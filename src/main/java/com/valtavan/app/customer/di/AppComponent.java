/*
 * Exposes the app-wide DataManager and injects its members into MvpApp.
 */
package com.valtavan.app.customer.di;

import com.valtavan.app.customer.MvpApp;
import com.valtavan.app.customer.data.DataManager;

public interface AppComponent {

    DataManager getDataManager();

    void inject(MvpApp app);

}
