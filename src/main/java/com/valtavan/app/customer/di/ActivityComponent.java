/*
 * Declares one inject method per screen, each overloaded on an activity, fragment or dialog type,
 * so a screen can ask for its members to be filled in. Java picks the overload from the argument's
 * compile-time type, so a screen must pass itself typed as its own class. A reference typed only
 * as a base class that is not listed here matches none of these methods and does not compile.
 */
package com.valtavan.app.customer.di;

import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.category.CategoryActivity;
import com.valtavan.app.customer.ui.changephone.ChangePhoneActivity;
import com.valtavan.app.customer.ui.check.CheckActivity;
import com.valtavan.app.customer.ui.complain.ComplainActivity;
import com.valtavan.app.customer.ui.detail.PublishActivity;
import com.valtavan.app.customer.ui.discount.DiscountActivity;
import com.valtavan.app.customer.ui.edit.CancelActivity;
import com.valtavan.app.customer.ui.feed.FeedActivity;
import com.valtavan.app.customer.ui.history.HistoryActivity;
import com.valtavan.app.customer.ui.home.HomeActivity;
import com.valtavan.app.customer.ui.home.HousingActivity;
import com.valtavan.app.customer.ui.home.InviteActivity;
import com.valtavan.app.customer.ui.home.ViewDemandActivity;
import com.valtavan.app.customer.ui.home.my.MyFragment;
import com.valtavan.app.customer.ui.home.search.SearchFragment;
import com.valtavan.app.customer.ui.location.LocationActivity;
import com.valtavan.app.customer.ui.main.MainActivity;
import com.valtavan.app.customer.ui.mywallet.MyWalletActivity;
import com.valtavan.app.customer.ui.order.LiveActivity;
import com.valtavan.app.customer.ui.order.OrderActivity;
import com.valtavan.app.customer.ui.profile.ProfileActivity;
import com.valtavan.app.customer.ui.review.ReviewActivity;
import com.valtavan.app.customer.ui.setlogin.SetLoginPasswdActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdActivity;
import com.valtavan.app.customer.ui.setpaypassw.SetPayPasswdAgainActivity;
import com.valtavan.app.customer.ui.setpaypwd.SetPayPwdActivity;
import com.valtavan.app.customer.ui.setpwd.SetLoginPwdActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;
import com.valtavan.app.customer.ui.sign.ForgotPasswordActivity;
import com.valtavan.app.customer.ui.sign.LoginActivity;
import com.valtavan.app.customer.ui.sign.QuickLoginActivity;
import com.valtavan.app.customer.ui.sign.RegisterActivity;
import com.valtavan.app.customer.ui.sign.SignActivity;
import com.valtavan.app.customer.ui.sign.SignDialog;
import com.valtavan.app.customer.ui.tixian.TiXianActivity;

/**
 * To give a new screen injection, add an overload here with its exact type. Similarly named
 * screens such as SetPayPasswdActivity and SetPayPwdActivity, or SetLoginPasswdActivity and
 * SetLoginPwdActivity, are distinct types in separate packages, and each needs its own entry.
 */
public interface ActivityComponent {

    void inject(AboutActivity activity);

    void inject(CategoryActivity activity);

    void inject(ChangePhoneActivity activity);

    void inject(CheckActivity activity);

    void inject(ComplainActivity activity);

    void inject(PublishActivity activity);

    void inject(DiscountActivity activity);

    void inject(CancelActivity activity);

    void inject(FeedActivity activity);

    void inject(HistoryActivity activity);

    void inject(HomeActivity activity);

    void inject(HousingActivity activity);

    void inject(InviteActivity activity);
    void inject(ViewDemandActivity activity);

    /**
     * Fragments and the dialog use the same mechanism; the parameter name differs, but the
     * overload is chosen by the parameter type alone.
     */
    void inject(MyFragment fragment);

    void inject(SearchFragment fragment);

    void inject(LocationActivity activity);

    void inject(MainActivity activity);

    void inject(MyWalletActivity activity);

    void inject(LiveActivity activity);

    void inject(OrderActivity activity);

    void inject(ProfileActivity activity);

    void inject(ReviewActivity activity);

    void inject(SetLoginPasswdActivity activity);

    void inject(SetPayPasswdActivity activity);

    void inject(SetPayPasswdAgainActivity activity);

    void inject(SetPayPwdActivity activity);

    void inject(SetLoginPwdActivity activity);

    void inject(SettingsActivity activity);

    void inject(ForgotPasswordActivity activity);

    void inject(LoginActivity activity);

    void inject(QuickLoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(TiXianActivity activity);

    void inject(SignDialog dialog);

    /**
     * SignDialog and SignActivity share a package but are separate overloads, so an instance of
     * one never resolves to the other's method.
     */
    void inject(SignActivity activity);
}
