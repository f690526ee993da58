/*
 * Shows the signed-in user's avatar, name and a gender icon, and opens profile, settings, about
 * and feed screens on tap. The presenter is injected in onCreateView, the views are bound, and
 * then the fragment attaches itself. Each onResume asks the presenter to reload, so values changed
 * while another screen was open appear on return. onDestroyView detaches before the base teardown,
 * and the presenter calls back into showUserInfo with the stored values.
 */
package com.valtavan.app.customer.ui.home.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.ui.about.AboutActivity;
import com.valtavan.app.customer.ui.base.BaseFragment;
import com.valtavan.app.customer.ui.feed.FeedActivity;
import com.valtavan.app.customer.ui.profile.ProfileActivity;
import com.valtavan.app.customer.ui.settings.SettingsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment implements MyView {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;

    MyPresenter<MyView> presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        // Injection, binding and attaching all depend on a component, in that order: the presenter
        // must exist before attachView, and the views must be bound before any callback writes to
        // them.
        ActivityComponent activityComponent = getComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);

            // The returned Unbinder is handed to the base class, which keeps it for the later
            // teardown.
            setUnBinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the profile screen refreshes the header without
        // a result callback.
        presenter.loadUserInfo();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        // Detaching before super makes the presenter drop this view before the base class finishes
        // tearing down the bound views.
        presenter.detachView();
        super.onDestroyView();
    }

    @OnClick(R.id.ll_profile)
    void onProfileClick() {
        // Started with request code 0; the header refreshes through onResume when this screen
        // comes back.
        startActivityForResult(ProfileActivity.newIntent(getContext()), 0);
    }

    @OnClick(R.id.tv_settings)
    void onSettingsClick() {
        startActivity(SettingsActivity.newIntent(getContext()));
    }

    @OnClick(R.id.tv_about_us)
    void onAboutUsClick() {
        startActivity(AboutActivity.newIntent(getContext()));
    }

    @OnClick(R.id.tv_feed)
    void onFeedClick() {
        startActivity(FeedActivity.createIntent(getContext()));
    }

    @Override
    public void showUserInfo(String userpic, String username, String gender) {

        // A null or empty avatar keeps whatever image the view already shows. Otherwise Glide
        // loads it into the circle view, tied to the host activity's lifecycle.
        if (!TextUtils.isEmpty(userpic)) {
            com.bumptech.glide.Glide.with(getBaseActivity())
                    .load(userpic)
                    .into(iv_avatar);
        }

        // An empty or null name leaves the previous text in place.
        if (!TextUtils.isEmpty(username)) {
            tv_username.setText(username);
        }

        // 0 means no drawable. A gender matching neither literal keeps 0, so any earlier icon is
        // removed.
        int iconId = 0;

        // A missing gender falls back to the male icon
        if (gender == null || gender.equals("男")) {
            // The first literal, or a null gender, selects ic_male, and the second literal selects
            // ic_female.
            iconId = R.drawable.ic_male;
        } else if (gender.equals("女")){
            iconId = R.drawable.ic_female;
        }

        // Places the icon on the right of the name; the left, top and bottom slots are cleared.
        tv_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);

    }
}
