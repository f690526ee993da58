/*
 * Holds a search tab with eight text fields and a demand row, and asks its presenter to submit a
 * search each time it resumes. It stays registered with the default EventBus from onCreate to
 * onDestroy, so a sign-in event posted while the view exists triggers the same presenter call. The
 * presenter is injected and attached in onCreateView and detached in onDestroyView, so presenter
 * calls are valid only between those two.
 */
package com.valtavan.app.customer.ui.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.di.ActivityComponent;
import com.valtavan.app.customer.ui.base.BaseFragment;
import com.valtavan.app.customer.ui.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment implements SearchView {

    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.tv_desired_position) TextView tv_desired_position;
    @BindView(R.id.tv_category) TextView tv_category;
    @BindView(R.id.tv_category2) TextView tv_category2;
    @BindView(R.id.tv_people) TextView tv_people;
    @BindView(R.id.tv_decoration) TextView tv_decoration;
    @BindView(R.id.tv_check_in_date) TextView tv_check_in_date;
    @BindView(R.id.tv_budget) TextView tv_budget;

    SearchPresenter<SearchView> presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the subscription across view recreation, which is why the
        // event handler checks getView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        ActivityComponent activityComponent = getComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);

            setUnBinder(ButterKnife.bind(this, view));

            presenter.attachView(this);
        }

        return view;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the boolean result, false when no access token is stored, is
        // ignored here.
        presenter.submitSearch();
    }


    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it the bus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A sign-in changes the stored user, so the search info is shown again while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(HomeActivity.LoginEvent event) {
        // Both checks are needed, because the fragment is registered before injection and stays
        // registered after its view is destroyed.
        if (presenter != null && getView() != null) presenter.submitSearch();
    }

    @Override
    public void showSearchInfo(String city, String category, String position) {

    }

    @OnClick(R.id.ll_demand)
    void onDemandClick() {

    }
}
