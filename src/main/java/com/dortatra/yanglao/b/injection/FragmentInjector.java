/*
 * Lists one inject method per fragment screen, grouped by package: the shared screens, then
 * restaurant, service-provider and waiter. Calling the method that matches a fragment fills the
 * members that fragment declares for injection. The interface keeps no state, and each call
 * touches only the fragment passed in. No method takes BaseFragment, so a screen without a line
 * here gets nothing injected, and every new screen needs its own declaration.
 */
package com.dortatra.yanglao.b.injection;

import com.dortatra.yanglao.ui.fragment.AlterPasswordFragment;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.OlderFragment;
import com.dortatra.yanglao.ui.fragment.RecognitionFragment;
import com.dortatra.yanglao.ui.fragment.RegisterViewFragment;
import com.dortatra.yanglao.ui.fragment.SettingFragment;
import com.dortatra.yanglao.ui.fragment.WebViewFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantHomeFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPayFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPersonFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRechargeFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecordFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxySearchFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecordFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantStatisticsFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderDispatchFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderHomeFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderDetailFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoingFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoneFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListUndoFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOwnFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListRecentFragment;
import com.dortatra.yanglao.ui.fragment.waiter.PictureFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterCheckFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterConsumptionCodeFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterEvaluationFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterHomeFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderDetailFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListDoneFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListUndoneFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOwnFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRatingResultFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServerLogFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceResultFragment;

/**
 * Fills the injected members of each fragment screen; FragmentComponent.Builder.build() makes one.
 */
public interface FragmentInjector {
    /**
     * The static type of the argument fixes which overload runs, at compile time. A caller must
     * therefore hold the concrete fragment type: a reference typed as BaseFragment or Fragment
     * matches none of these methods and does not compile.
     */
    void inject(AlterPasswordFragment alterPasswordFragment);

    void inject(FaceFragment faceFragment);

    void inject(OlderFragment olderFragment);

    void inject(RecognitionFragment recognitionFragment);

    void inject(RegisterViewFragment registerViewFragment);

    void inject(SettingFragment settingFragment);

    void inject(WebViewFragment webViewFragment);

    /**
     * Restaurant screens start here. Each fragment class has its own method,
     * RestaurantRecognitionResultFragment and RestaurantProxyRecognitionResultFragment included.
     * Passing a subclass to its parent's method would fill only the members the parent's type
     * declares.
     */
    void inject(RestaurantHomeFragment restaurantHomeFragment);

    void inject(RestaurantPayFragment restaurantPayFragment);

    void inject(RestaurantPayResultFragment restaurantPayResultFragment);

    void inject(RestaurantProxyPayFragment restaurantProxyPayFragment);

    void inject(RestaurantProxyPersonFragment restaurantProxyPersonFragment);

    void inject(RestaurantProxyRechargeFragment restaurantProxyRechargeFragment);

    void inject(RestaurantProxyRecognitionResultFragment restaurantProxyRecognitionResultFragment);

    void inject(RestaurantProxyRecordFragment restaurantProxyRecordFragment);

    void inject(RestaurantProxySearchFragment restaurantProxySearchFragment);

    void inject(RestaurantRatingFragment restaurantRatingFragment);

    void inject(RestaurantRatingResultFragment restaurantRatingResultFragment);

    void inject(RestaurantRecognitionResultFragment restaurantRecognitionResultFragment);

    void inject(RestaurantRecordFragment restaurantRecordFragment);

    void inject(RestaurantStatisticsFragment restaurantStatisticsFragment);

    /**
     * Service-provider screens start here. ProviderOrderListFragment and the Undo, Doing and Done
     * list screens are separate classes with separate methods, so a further list screen needs a
     * further line.
     */
    void inject(ProviderDispatchFragment providerDispatchFragment);

    void inject(ProviderFragment providerFragment);

    void inject(ProviderHomeFragment providerHomeFragment);

    void inject(ProviderOrderDetailFragment providerOrderDetailFragment);

    void inject(ProviderOrderFragment providerOrderFragment);

    void inject(ProviderOrderListDoingFragment providerOrderListDoingFragment);

    void inject(ProviderOrderListDoneFragment providerOrderListDoneFragment);

    void inject(ProviderOrderListFragment providerOrderListFragment);

    void inject(ProviderOrderListUndoFragment providerOrderListUndoFragment);

    void inject(ProviderOwnFragment providerOwnFragment);

    void inject(ProviderSelectWaiterFragment providerSelectWaiterFragment);

    void inject(ProviderSelectWaiterListFragment providerSelectWaiterListFragment);

    void inject(ProviderSelectWaiterListRecentFragment providerSelectWaiterListRecentFragment);

    /**
     * Waiter screens start here. PictureFragment sits with them because it lives in the waiter
     * package; the order of the methods has no effect.
     */
    void inject(PictureFragment pictureFragment);

    void inject(WaiterCheckFragment waiterCheckFragment);

    void inject(WaiterConsumptionCodeFragment waiterConsumptionCodeFragment);

    void inject(WaiterEvaluationFragment waiterEvaluationFragment);

    void inject(WaiterFragment waiterFragment);

    void inject(WaiterHomeFragment waiterHomeFragment);

    void inject(WaiterOrderDetailFragment waiterOrderDetailFragment);

    void inject(WaiterOrderFragment waiterOrderFragment);

    void inject(WaiterOrderListDoneFragment waiterOrderListDoneFragment);

    void inject(WaiterOrderListFragment waiterOrderListFragment);

    void inject(WaiterOrderListUndoneFragment waiterOrderListUndoneFragment);

    void inject(WaiterOwnFragment waiterOwnFragment);

    void inject(WaiterRatingResultFragment waiterRatingResultFragment);

    void inject(WaiterRecognitionResultFragment waiterRecognitionResultFragment);

    void inject(WaiterServerLogFragment waiterServerLogFragment);

    void inject(WaiterServiceFragment waiterServiceFragment);

    /**
     * The list must follow the fragment classes exactly. Removing a method whose fragment still
     * calls it breaks that fragment's build, and keeping one for a deleted class breaks the import
     * here.
     */
    void inject(WaiterServiceResultFragment waiterServiceResultFragment);
}
