/*
 * Connects each fragment screen to the presenters and adapters it needs, using Dagger's Provider
 * and MembersInjector types. A Builder collects a DaoSessionProvider and a FragmentModule, and
 * build() checks both before constructing the component. The constructor runs initialize() once,
 * which creates every provider and injector in dependency order. Each presenter provider draws on
 * one DaoSession provider, which reads the session from the parent through AppDaoSessionProvider.
 * The adapter providers draw on a memoized Context and fragment taken from FragmentModule. Each
 * inject overload then hands its fragment to the injector built for that type, and that injector
 * fills the fragment's injected members.
 */
package com.dortatra.yanglao.b.injection;

import android.content.Context;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.di.module.ContextModuleFactory;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.di.module.FragmentModuleFactory;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.FacePresenter;
import com.dortatra.yanglao.mvp.presenter.FacePresenterFactory;
import com.dortatra.yanglao.mvp.presenter.HomePresenterFactory;
import com.dortatra.yanglao.mvp.presenter.PayPresenter;
import com.dortatra.yanglao.mvp.presenter.PayPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.OrderDetailPresenter;
import com.dortatra.yanglao.mvp.presenter.order.OrderDetailPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.OrderPicturePresenter;
import com.dortatra.yanglao.mvp.presenter.order.OrderPicturePresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.WaiterCheckPresenter;
import com.dortatra.yanglao.mvp.presenter.order.WaiterCheckPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.order.WaiterHomePresenter;
import com.dortatra.yanglao.mvp.presenter.order.WaiterHomePresenterFactory;
import com.dortatra.yanglao.mvp.presenter.provider.ProviderSelectWaiterPresenter;
import com.dortatra.yanglao.mvp.presenter.provider.ProviderSelectWaiterPresenterFactory;
import com.dortatra.yanglao.mvp.presenter2.BillPresenterFactory;
import com.dortatra.yanglao.mvp.presenter2.CommentPresenterFactory;
import com.dortatra.yanglao.mvp.presenter2.OlderPresenterFactory;
import com.dortatra.yanglao.mvp.presenter2.OrderPresenterFactory;
import com.dortatra.yanglao.mvp.presenter2.StatisticsPresenterFactory;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterAdapter;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterAdapterFactory;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterRecentAdapter;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterRecentAdapterFactory;
import com.dortatra.yanglao.ui.adapter.ProxyRechargeAdapter;
import com.dortatra.yanglao.ui.adapter.ProxyRechargeAdapterFactory;
import com.dortatra.yanglao.ui.adapter.ProxySearchAdapter;
import com.dortatra.yanglao.ui.adapter.ProxySearchAdapterFactory;
import com.dortatra.yanglao.ui.fragment.AlterPasswordFragment;
import com.dortatra.yanglao.ui.fragment.AlterPasswordFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.FaceFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.OlderFragment;
import com.dortatra.yanglao.ui.fragment.OlderFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.RecognitionFragment;
import com.dortatra.yanglao.ui.fragment.RecognitionFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.RegisterViewFragment;
import com.dortatra.yanglao.ui.fragment.RegisterViewFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.SettingFragment;
import com.dortatra.yanglao.ui.fragment.SettingFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.WebViewFragment;
import com.dortatra.yanglao.ui.fragment.WebViewFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantHomeFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantHomeFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantPayResultFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPayFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPayFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPersonFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyPersonFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRechargeFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRechargeFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecognitionResultFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecordFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecordFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxySearchFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxySearchFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingFragmentInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRatingResultMembersInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecognitionResultMembersInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecordFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantStatisticsFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecordMembersInjector;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantStatisticsMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderDispatchFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderDispatchFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderHomeFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderHomeFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderDetailFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderDetailFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoingFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoingFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoneFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListDoneFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListUndoFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOrderListUndoFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOwnFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderOwnFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListRecentFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderSelectWaiterListRecentFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.PictureFragment;
import com.dortatra.yanglao.ui.fragment.waiter.PictureFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterCheckFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterCheckFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterConsumptionCodeFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterConsumptionCodeFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterEvaluationFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterEvaluationFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterHomeFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterHomeFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderDetailFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderDetailFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListDoneFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListDoneFragmentMembersInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListUndoneFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOrderListUndoneFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOwnFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterOwnFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRatingResultFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRatingResultFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterRecognitionResultFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServerLogFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceResultFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServerLogFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceFragmentInjector;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterServiceResultFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds two kinds of field. Providers may be shared by several injectors, while each injector
 * serves one fragment type. Only initialize() assigns them, once, from the constructor, so an
 * instance obtained from build() has every field set before any inject call.
 */
public final class FragmentComponent implements FragmentInjector {
	/**
	 * Feeds only restaurantProxySearchInjector. It is paired there with
	 * restaurantProxyPresenterProvider.
	 */
	private Provider<ProxySearchAdapter> proxySearchAdapter;
	private MembersInjector<RestaurantProxySearchFragment> restaurantProxySearchInjector;
	private MembersInjector<RestaurantProxyPayFragment> restaurantProxyPayInjector;
	private MembersInjector<RestaurantProxyRecognitionResultFragment> restaurantProxyRecognitionResultInjector;
	/**
	 * Holds the imported presenter-package PayPresenter. Only olderFragmentInjector uses it. The
	 * restaurant pay and proxy-pay screens draw on restaurantPayPresenterProvider instead.
	 */
	private Provider<PayPresenter> payPresenterProvider;
	private MembersInjector<OlderFragment> olderFragmentInjector;
	/**
	 * Only alterPasswordInjector reads this provider.
	 */
	private Provider<BasicAuthPresenter> basicAuthPresenterProvider;
	private MembersInjector<AlterPasswordFragment> alterPasswordInjector;
	private MembersInjector<SettingFragment> settingInjector;
	private MembersInjector<WebViewFragment> webViewInjector;
	private MembersInjector<RegisterViewFragment> registerViewInjector;
	private MembersInjector<WaiterFragment> waiterInjector;
	/**
	 * Supplies WaiterHomeFragment alone. WaiterFragment and WaiterOwnFragment get
	 * homePresenterProvider instead.
	 */
	private Provider<WaiterHomePresenter> waiterHomePresenterProvider;
	private MembersInjector<WaiterHomeFragment> waiterHomeInjector;
	/**
	 * The name says order, but the type is OrderListPresenter. One provider serves the waiter
	 * order screen and its list, undone and done tabs.
	 */
	private Provider<OrderListPresenter> waiterOrderPresenterProvider;
	private MembersInjector<WaiterOrderFragment> waiterOrderInjector;
	private MembersInjector<WaiterOrderListFragment> waiterOrderListInjector;
	private MembersInjector<WaiterOrderListUndoneFragment> waiterOrderListUndoneInjector;
	private MembersInjector<WaiterOrderListDoneFragment> waiterOrderListDoneInjector;
	/**
	 * Holds a ServiceOrderPresenter despite the name. It is shared by the order detail,
	 * recognition result and consumption code injectors.
	 */
	private Provider<ServiceOrderPresenter> waiterOrderDetailPresenterProvider;
	private MembersInjector<WaiterOrderDetailFragment> waiterOrderDetailInjector;
	private Provider<WaiterCheckPresenter> waiterCheckPresenterProvider;
	private MembersInjector<WaiterCheckFragment> waiterCheckInjector;
	private MembersInjector<WaiterOwnFragment> waiterOwnInjector;
	private MembersInjector<WaiterRecognitionResultFragment> waiterRecognitionResultInjector;
	private MembersInjector<WaiterConsumptionCodeFragment> waiterConsumptionCodeInjector;
	/**
	 * Holds an OrderDetailPresenter, although a ServiceOrderPresenter sits in
	 * waiterOrderDetailPresenterProvider. Only WaiterServiceFragment uses this one.
	 */
	private Provider<OrderDetailPresenter> waiterServicePresenterProvider;
	private MembersInjector<WaiterServiceFragment> waiterServiceInjector;
	/**
	 * Supplies an OrderPicturePresenter used only for WaiterServerLogFragment.
	 */
	private Provider<OrderPicturePresenter> waiterServerLogPresenterProvider;
	private MembersInjector<WaiterServerLogFragment> waiterServerLogInjector;
	/**
	 * Built from restaurantRatingPresenterProvider, so the waiter evaluation screen and the
	 * restaurant rating screen draw on the same CommentPresenter provider.
	 */
	private MembersInjector<WaiterEvaluationFragment> waiterEvaluationInjector;
	private MembersInjector<PictureFragment> pictureInjector;
	private MembersInjector<WaiterServiceResultFragment> waiterServiceResultInjector;
	private MembersInjector<WaiterRatingResultFragment> waiterRatingResultInjector;
	/**
	 * Fully qualified to keep it apart from homePresenterProvider's type. This provider-package
	 * HomePresenter reaches only ProviderHomeFragment.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter.provider.HomePresenter> providerPresenterProvider;
	private MembersInjector<ProviderHomeFragment> providerHomeInjector;
	private MembersInjector<ProviderFragment> providerInjector;
	/**
	 * Holds the provider-package OrderListPresenter, a different type from the one in
	 * waiterOrderPresenterProvider.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter> providerOrderPresenterProvider;
	private MembersInjector<ProviderOrderFragment> providerOrderInjector;
	private MembersInjector<ProviderOrderListFragment> providerOrderListInjector;
	private MembersInjector<ProviderOrderListUndoFragment> providerOrderListUndoInjector;
	private MembersInjector<ProviderOrderListDoingFragment> providerOrderListDoingInjector;
	private MembersInjector<ProviderOrderListDoneFragment> providerOrderListDoneInjector;
	private MembersInjector<ProviderOrderDetailFragment> providerOrderDetailInjector;
	private MembersInjector<ProviderSelectWaiterFragment> providerSelectWaiterInjector;
	/**
	 * One presenter provider serves two injectors, the list and the recent list. Each pairs it
	 * with its own adapter provider.
	 */
	private Provider<ProviderSelectWaiterPresenter> providerSelectWaiterPresenterProvider;
	/**
	 * Feeds only providerSelectWaiterListInjector.
	 */
	private Provider<ProviderSelectWaiterAdapter> providerSelectWaiterAdapter;
	private MembersInjector<ProviderSelectWaiterListFragment> providerSelectWaiterListInjector;
	/**
	 * Feeds only providerSelectWaiterListRecentInjector. It is a separate adapter type from
	 * providerSelectWaiterAdapter.
	 */
	private Provider<ProviderSelectWaiterRecentAdapter> providerSelectWaiterRecentAdapter;
	private MembersInjector<ProviderSelectWaiterListRecentFragment> providerSelectWaiterListRecentInjector;
	private MembersInjector<ProviderDispatchFragment> providerDispatchInjector;
	private MembersInjector<ProviderOwnFragment> providerOwnInjector;
	/**
	 * initialize() assigns this first because every presenter factory call in it takes this
	 * provider.
	 */
	private Provider<DaoSession> daoSessionProvider;
	/**
	 * Only RestaurantHomeFragment receives the StatisticsPresenter. RestaurantStatisticsFragment
	 * is wired to homePresenterProvider instead.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.StatisticsPresenter> statisticsPresenterProvider;
	private MembersInjector<RestaurantHomeFragment> restaurantHomeInjector;
	/**
	 * Fully qualified because this PayPresenter shares its simple name with the imported one held
	 * in payPresenterProvider. The two are different types and must not be swapped.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.PayPresenter> restaurantPayPresenterProvider;
	/**
	 * Shares restaurantPayPresenterProvider with restaurantProxyPayInjector, so both pay screens
	 * get their presenter from one provider.
	 */
	private MembersInjector<RestaurantPayFragment> restaurantPayInjector;
	/**
	 * Supplies an OrderPresenter to RestaurantRecordFragment only.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.OrderPresenter> restaurantRecordPresenterProvider;
	private MembersInjector<RestaurantRecordFragment> restaurantRecordInjector;
	/**
	 * Read by both restaurantRatingInjector and waiterEvaluationInjector.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.CommentPresenter> restaurantRatingPresenterProvider;
	private MembersInjector<RestaurantRatingFragment> restaurantRatingInjector;
	/**
	 * Fully qualified so it is not confused with the provider-package HomePresenter held in
	 * providerPresenterProvider.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter.HomePresenter> homePresenterProvider;
	private MembersInjector<FaceFragment> faceInjector;
	private Provider<FacePresenter> recognitionPresenterProvider;
	private MembersInjector<RecognitionFragment> recognitionInjector;
	private MembersInjector<RestaurantRecognitionResultFragment> restaurantRecognitionResultInjector;
	private MembersInjector<RestaurantPayResultFragment> restaurantPayResultInjector;
	private MembersInjector<RestaurantRatingResultFragment> restaurantRatingResultInjector;
	private MembersInjector<RestaurantProxyRechargeFragment> restaurantProxyRechargeInjector;
	private MembersInjector<RestaurantProxyPersonFragment> restaurantProxyPersonInjector;
	/**
	 * Holds a BillPresenter. Only restaurantProxyRecordInjector takes it, together with
	 * proxyRechargeAdapter.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.BillPresenter> restaurantProxyRecordPresenterProvider;
	/**
	 * Both providers come from the same fragmentModule. fragmentProvider yields the
	 * fragment, not a Context, so the adapter factories receive both a Context and the owning
	 * fragment.
	 */
	private Provider<Context> contextProvider;
	private Provider<BaseFragment> fragmentProvider;
	/**
	 * The adapter goes to restaurantProxyRecordInjector, not to restaurantProxyRechargeInjector.
	 * That injector receives only homePresenterProvider.
	 */
	private Provider<ProxyRechargeAdapter> proxyRechargeAdapter;
	private MembersInjector<RestaurantProxyRecordFragment> restaurantProxyRecordInjector;
	private MembersInjector<RestaurantStatisticsFragment> restaurantStatisticsInjector;
	/**
	 * Holds an OlderPresenter. It feeds only the proxy search screen, paired with
	 * proxySearchAdapter.
	 */
	private Provider<com.dortatra.yanglao.mvp.presenter2.OlderPresenter> restaurantProxyPresenterProvider;
	
	/**
	 * Private, so build() is the only way in, and build() has already rejected a missing module or
	 * parent. The assert checks only when Java assertions are enabled. The builder is therefore
	 * not null-checked at run time.
	 */
	private FragmentComponent(Builder builder) {  
		assert builder != null;
		// Wires everything at construction. Each inject call afterwards only forwards to a
		// prepared injector and builds no graph itself.
		initialize(builder);
	}

	/**
	 * Returns a fresh Builder with both dependencies unset. The caller must call both
	 * daoSessionProvider() and fragmentModule() before build() succeeds.
	 */
	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Each create call receives the field's current value. A provider must therefore be assigned
	 * before any line that passes it on. Moving a create call above the assignment of one of its
	 * inputs would hand that factory null.
	 */
	private void initialize(final Builder builder) {  
		// The parent is wrapped without DoubleCheck. Each get() on this provider asks
		// builder.appComponent for the session again.
		this.daoSessionProvider = new AppDaoSessionProvider(builder.appComponent);
		// MembersInjectors.noOp() is Dagger's injector that injects nothing. This presenter, like
		// every presenter built here, gets no field injection beyond the DaoSession provider it is
		// created with.
		this.statisticsPresenterProvider = StatisticsPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.restaurantHomeInjector = RestaurantHomeFragmentInjector.create(statisticsPresenterProvider);
		// Fully qualified presenter2 factory, distinct from the imported PayPresenterFactory used
		// for payPresenterProvider further down.
		this.restaurantPayPresenterProvider = com.dortatra.yanglao.mvp.presenter2.PayPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.restaurantPayInjector = RestaurantPayFragmentInjector.create(restaurantPayPresenterProvider);
		// This OrderPresenter provider is used by the restaurant record screen only.
		this.restaurantRecordPresenterProvider = OrderPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.restaurantRecordInjector = RestaurantRecordMembersInjector.create(restaurantRecordPresenterProvider);
		// Created here before waiterEvaluationInjector reuses it further down.
		this.restaurantRatingPresenterProvider = CommentPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.restaurantRatingInjector = RestaurantRatingFragmentInjector.create(restaurantRatingPresenterProvider);
		// homePresenterProvider is the most widely shared provider. Face,
		// recognition-result, pay-result, rating-result, proxy recharge/person/recognition-result,
		// statistics, setting, web view, register, waiter, waiter own, picture, service/rating
		// result and several provider screens all use it. Changing what it supplies affects all of
		// them.
		this.homePresenterProvider = HomePresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		// FaceFragment gets homePresenterProvider, not the FacePresenter provider created on the
		// next lines.
		this.faceInjector = FaceFragment_MembersInjector.create(homePresenterProvider);
		// Only RecognitionFragment uses this provider. FaceFragment uses
		// homePresenterProvider instead, despite the similar names.
		this.recognitionPresenterProvider = FacePresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.recognitionInjector = RecognitionFragment_MembersInjector.create(recognitionPresenterProvider);
		// This injector and the next four all reuse homePresenterProvider and add no dependency of
		// their own.
		this.restaurantRecognitionResultInjector = RestaurantRecognitionResultMembersInjector.create(homePresenterProvider);
		this.restaurantPayResultInjector = RestaurantPayResultFragmentInjector.create(homePresenterProvider);
		this.restaurantRatingResultInjector = RestaurantRatingResultMembersInjector.create(homePresenterProvider);
		this.restaurantProxyRechargeInjector = RestaurantProxyRechargeFragmentInjector.create(homePresenterProvider);
		this.restaurantProxyPersonInjector = RestaurantProxyPersonFragmentInjector.create(homePresenterProvider);
		// BillPresenter provider for the proxy record screen. It is assigned before the record
		// injector that consumes it.
		this.restaurantProxyRecordPresenterProvider = BillPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		// DoubleCheck.provider memoizes. The first get() calls the module's provide method, and
		// later calls return that same instance for this component's lifetime. Every adapter built
		// here therefore shares one Context. The module is builder.fragmentModule, which build()
		// has ensured is set.
		this.contextProvider = dagger.internal.DoubleCheck.provider(ContextModuleFactory.provideContext(builder.fragmentModule));
		// Memoized the same way, so the adapters all receive the same fragment instance for the
		// life of this component.
		this.fragmentProvider = dagger.internal.DoubleCheck.provider(FragmentModuleFactory.provideFragment(builder.fragmentModule));
		// The adapter needs both a Context and the fragment, from contextProvider and
		// fragmentProvider. This injector therefore depends on fragmentModule as well as on the
		// DaoSession.
		this.proxyRechargeAdapter = ProxyRechargeAdapterFactory.create(MembersInjectors.noOp(), contextProvider, fragmentProvider);
		// This injector takes two providers, the BillPresenter and the recharge adapter. Both must
		// be assigned above this line.
		this.restaurantProxyRecordInjector = RestaurantProxyRecordFragmentInjector.create(restaurantProxyRecordPresenterProvider, proxyRechargeAdapter);
		// The statistics screen uses homePresenterProvider, even though
		// statisticsPresenterProvider exists and goes to the restaurant home screen.
		this.restaurantStatisticsInjector = RestaurantStatisticsMembersInjector.create(homePresenterProvider);
		// OlderPresenter provider. The proxy search injector two lines below is its only user.
		this.restaurantProxyPresenterProvider = OlderPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		// Draws on the same memoized contextProvider and fragmentProvider as proxyRechargeAdapter.
		this.proxySearchAdapter = ProxySearchAdapterFactory.create(MembersInjectors.noOp(), contextProvider, fragmentProvider);
		this.restaurantProxySearchInjector = RestaurantProxySearchFragmentInjector.create(restaurantProxyPresenterProvider, proxySearchAdapter);
		// Reuses restaurantPayPresenterProvider from the restaurant pay wiring rather than
		// building a second pay presenter provider.
		this.restaurantProxyPayInjector = RestaurantProxyPayFragmentInjector.create(restaurantPayPresenterProvider);
		this.restaurantProxyRecognitionResultInjector = RestaurantProxyRecognitionResultFragmentInjector.create(homePresenterProvider);
		// The imported presenter-package PayPresenterFactory. Its product goes only to
		// OlderFragment.
		this.payPresenterProvider = PayPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.olderFragmentInjector = OlderFragment_MembersInjector.create(payPresenterProvider);
		// BasicAuthPresenter provider, used only by the password change screen on the next line.
		this.basicAuthPresenterProvider = BasicAuthPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.alterPasswordInjector = AlterPasswordFragment_MembersInjector.create(basicAuthPresenterProvider);
		this.settingInjector = SettingFragment_MembersInjector.create(homePresenterProvider);
		this.webViewInjector = WebViewFragmentMembersInjector.create(homePresenterProvider);
		this.registerViewInjector = RegisterViewFragment_MembersInjector.create(homePresenterProvider);
		this.waiterInjector = WaiterFragmentMembersInjector.create(homePresenterProvider);
		// From this line on, the waiter screens are wired. Some get their own presenter provider,
		// and others fall back to homePresenterProvider.
		this.waiterHomePresenterProvider = WaiterHomePresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterHomeInjector = WaiterHomeFragmentMembersInjector.create(waiterHomePresenterProvider);
		// One OrderListPresenter provider is passed to four injectors, the order screen and its
		// list, undone and done tabs.
		this.waiterOrderPresenterProvider = OrderListPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterOrderInjector = WaiterOrderFragmentMembersInjector.create(waiterOrderPresenterProvider);
		this.waiterOrderListInjector = WaiterOrderListFragmentInjector.create(waiterOrderPresenterProvider);
		this.waiterOrderListUndoneInjector = WaiterOrderListUndoneFragmentInjector.create(waiterOrderPresenterProvider);
		this.waiterOrderListDoneInjector = WaiterOrderListDoneFragmentMembersInjector.create(waiterOrderPresenterProvider);
		// This ServiceOrderPresenter provider is reused by the recognition result and consumption
		// code injectors further down.
		this.waiterOrderDetailPresenterProvider = ServiceOrderPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterOrderDetailInjector = WaiterOrderDetailFragmentMembersInjector.create(waiterOrderDetailPresenterProvider);
		this.waiterCheckPresenterProvider = WaiterCheckPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterCheckInjector = WaiterCheckFragmentMembersInjector.create(waiterCheckPresenterProvider);
		this.waiterOwnInjector = WaiterOwnFragmentInjector.create(homePresenterProvider);
		// The waiter recognition result screen reads the ServiceOrderPresenter provider, not
		// homePresenterProvider as the restaurant recognition result screens do.
		this.waiterRecognitionResultInjector = WaiterRecognitionResultFragmentInjector.create(waiterOrderDetailPresenterProvider);
		this.waiterConsumptionCodeInjector = WaiterConsumptionCodeFragmentMembersInjector.create(waiterOrderDetailPresenterProvider);
		// OrderDetailPresenterFactory feeds the field named waiterServicePresenterProvider. The
		// detail screen gets ServiceOrderPresenter, and the service screen gets
		// OrderDetailPresenter.
		this.waiterServicePresenterProvider = OrderDetailPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterServiceInjector = WaiterServiceFragmentInjector.create(waiterServicePresenterProvider);
		// OrderPicturePresenter provider, passed only to the server log injector.
		this.waiterServerLogPresenterProvider = OrderPicturePresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.waiterServerLogInjector = WaiterServerLogFragmentInjector.create(waiterServerLogPresenterProvider);
		// Reuses the CommentPresenter provider created for the restaurant rating screen.
		this.waiterEvaluationInjector = WaiterEvaluationFragmentMembersInjector.create(restaurantRatingPresenterProvider);
		this.pictureInjector = PictureFragmentMembersInjector.create(homePresenterProvider);
		this.waiterServiceResultInjector = WaiterServiceResultFragmentInjector.create(homePresenterProvider);
		this.waiterRatingResultInjector = WaiterRatingResultFragmentInjector.create(homePresenterProvider);
		// Fully qualified provider-package factory. It differs from the imported
		// HomePresenterFactory behind homePresenterProvider.
		this.providerPresenterProvider = com.dortatra.yanglao.mvp.presenter.provider.HomePresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.providerHomeInjector = ProviderHomeFragmentMembersInjector.create(providerPresenterProvider);
		// ProviderFragment takes homePresenterProvider, not the provider-package HomePresenter
		// created just above.
		this.providerInjector = ProviderFragmentMembersInjector.create(homePresenterProvider);
		// One provider OrderListPresenter provider covers the provider order screen and its list,
		// undo, doing and done tabs.
		this.providerOrderPresenterProvider = com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		this.providerOrderInjector = ProviderOrderFragmentMembersInjector.create(providerOrderPresenterProvider);
		this.providerOrderListInjector = ProviderOrderListFragmentMembersInjector.create(providerOrderPresenterProvider);
		this.providerOrderListUndoInjector = ProviderOrderListUndoFragmentMembersInjector.create(providerOrderPresenterProvider);
		this.providerOrderListDoingInjector = ProviderOrderListDoingFragmentMembersInjector.create(providerOrderPresenterProvider);
		this.providerOrderListDoneInjector = ProviderOrderListDoneFragmentMembersInjector.create(providerOrderPresenterProvider);
		// The detail and select-waiter screens below use homePresenterProvider and not the
		// provider OrderListPresenter.
		this.providerOrderDetailInjector = ProviderOrderDetailFragmentMembersInjector.create(homePresenterProvider);
		this.providerSelectWaiterInjector = ProviderSelectWaiterFragmentMembersInjector.create(homePresenterProvider);
		// Shared by the list and recent-list injectors. Each of those supplies its own adapter
		// alongside it.
		this.providerSelectWaiterPresenterProvider = ProviderSelectWaiterPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);
		// Built from the same memoized Context and fragment as the restaurant adapters.
		this.providerSelectWaiterAdapter = ProviderSelectWaiterAdapterFactory.create(MembersInjectors.noOp(), contextProvider, fragmentProvider);
		this.providerSelectWaiterListInjector = ProviderSelectWaiterListFragmentMembersInjector.create(providerSelectWaiterPresenterProvider, providerSelectWaiterAdapter);
		this.providerSelectWaiterRecentAdapter = ProviderSelectWaiterRecentAdapterFactory.create(MembersInjectors.noOp(), contextProvider, fragmentProvider);
		// Must follow both providerSelectWaiterPresenterProvider and
		// providerSelectWaiterRecentAdapter, because it receives their current values.
		this.providerSelectWaiterListRecentInjector = ProviderSelectWaiterListRecentFragmentMembersInjector.create(providerSelectWaiterPresenterProvider, providerSelectWaiterRecentAdapter);
		this.providerDispatchInjector = ProviderDispatchFragmentMembersInjector.create(homePresenterProvider);
		this.providerOwnInjector = ProviderOwnFragmentMembersInjector.create(homePresenterProvider);
	}
	
	/**
	 * Each inject overload passes the fragment to the injector prepared for that exact type in
	 * initialize(). That injector sets the fragment's injected members.
	 */
	@Override
	public void inject(AlterPasswordFragment alterPasswordFragment) {
		alterPasswordInjector.injectMembers(alterPasswordFragment);
	}

	/**
	 * Fills FaceFragment from homePresenterProvider.
	 */
	@Override
	public void inject(FaceFragment faceFragment) {
		faceInjector.injectMembers(faceFragment);
	}

	@Override
	public void inject(OlderFragment olderFragment) {
		olderFragmentInjector.injectMembers(olderFragment);
	}

	/**
	 * The only overload that receives the FacePresenter provider.
	 */
	@Override
	public void inject(RecognitionFragment recognitionFragment) {
		recognitionInjector.injectMembers(recognitionFragment);
	}

	@Override
	public void inject(RegisterViewFragment registerViewFragment) {
		registerViewInjector.injectMembers(registerViewFragment);
	}

	@Override
	public void inject(SettingFragment settingFragment) {
		settingInjector.injectMembers(settingFragment);
	}

	@Override
	public void inject(WebViewFragment webViewFragment) {
		webViewInjector.injectMembers(webViewFragment);
	}

	/**
	 * Restaurant home is the one screen given the StatisticsPresenter provider.
	 */
	@Override
	public void inject(RestaurantHomeFragment restaurantHomeFragment) {
		restaurantHomeInjector.injectMembers(restaurantHomeFragment);
	}

	/**
	 * The pay screen's presenter comes from restaurantPayPresenterProvider, the same provider the
	 * proxy pay screen uses.
	 */
	@Override
	public void inject(RestaurantPayFragment restaurantPayFragment) {
		restaurantPayInjector.injectMembers(restaurantPayFragment);
	}

	@Override
	public void inject(RestaurantPayResultFragment restaurantPayResultFragment) {
		restaurantPayResultInjector.injectMembers(restaurantPayResultFragment);
	}

	@Override
	public void inject(RestaurantProxyPayFragment restaurantProxyPayFragment) {
		restaurantProxyPayInjector.injectMembers(restaurantProxyPayFragment);
	}

	@Override
	public void inject(RestaurantProxyPersonFragment restaurantProxyPersonFragment) {
		restaurantProxyPersonInjector.injectMembers(restaurantProxyPersonFragment);
	}

	@Override
	public void inject(RestaurantProxyRechargeFragment restaurantProxyRechargeFragment) {
		restaurantProxyRechargeInjector.injectMembers(restaurantProxyRechargeFragment);
	}

	@Override
	public void inject(RestaurantProxyRecognitionResultFragment restaurantProxyRecognitionResultFragment) {
		restaurantProxyRecognitionResultInjector.injectMembers(restaurantProxyRecognitionResultFragment);
	}

	/**
	 * Fills two dependencies, the BillPresenter and the recharge adapter. The adapter carries the
	 * memoized Context and fragment.
	 */
	@Override
	public void inject(RestaurantProxyRecordFragment restaurantProxyRecordFragment) {
		restaurantProxyRecordInjector.injectMembers(restaurantProxyRecordFragment);
	}

	/**
	 * Fills the OlderPresenter and the proxy search adapter.
	 */
	@Override
	public void inject(RestaurantProxySearchFragment restaurantProxySearchFragment) {
		restaurantProxySearchInjector.injectMembers(restaurantProxySearchFragment);
	}

	@Override
	public void inject(RestaurantRatingFragment restaurantRatingFragment) {
		restaurantRatingInjector.injectMembers(restaurantRatingFragment);
	}

	@Override
	public void inject(RestaurantRatingResultFragment restaurantRatingResultFragment) {
		restaurantRatingResultInjector.injectMembers(restaurantRatingResultFragment);
	}

	@Override
	public void inject(RestaurantRecognitionResultFragment restaurantRecognitionResultFragment) {
		restaurantRecognitionResultInjector.injectMembers(restaurantRecognitionResultFragment);
	}

	@Override
	public void inject(RestaurantRecordFragment restaurantRecordFragment) {
		restaurantRecordInjector.injectMembers(restaurantRecordFragment);
	}

	/**
	 * Injects from homePresenterProvider, not from statisticsPresenterProvider.
	 */
	@Override
	public void inject(RestaurantStatisticsFragment restaurantStatisticsFragment) {
		restaurantStatisticsInjector.injectMembers(restaurantStatisticsFragment);
	}

	@Override
	public void inject(ProviderDispatchFragment providerDispatchFragment) {
		providerDispatchInjector.injectMembers(providerDispatchFragment);
	}

	@Override
	public void inject(ProviderFragment providerFragment) {
		providerInjector.injectMembers(providerFragment);
	}

	/**
	 * The one provider screen wired to the provider-package HomePresenter.
	 */
	@Override
	public void inject(ProviderHomeFragment providerHomeFragment) {
		providerHomeInjector.injectMembers(providerHomeFragment);
	}

	@Override
	public void inject(ProviderOrderDetailFragment providerOrderDetailFragment) {
		providerOrderDetailInjector.injectMembers(providerOrderDetailFragment);
	}

	/**
	 * This screen and the four order-list overloads that follow all draw from
	 * providerOrderPresenterProvider.
	 */
	@Override
	public void inject(ProviderOrderFragment providerOrderFragment) {
		providerOrderInjector.injectMembers(providerOrderFragment);
	}

	@Override
	public void inject(ProviderOrderListDoingFragment providerOrderListDoingFragment) {
		providerOrderListDoingInjector.injectMembers(providerOrderListDoingFragment);
	}

	@Override
	public void inject(ProviderOrderListDoneFragment providerOrderListDoneFragment) {
		providerOrderListDoneInjector.injectMembers(providerOrderListDoneFragment);
	}

	@Override
	public void inject(ProviderOrderListFragment providerOrderListFragment) {
		providerOrderListInjector.injectMembers(providerOrderListFragment);
	}

	@Override
	public void inject(ProviderOrderListUndoFragment providerOrderListUndoFragment) {
		providerOrderListUndoInjector.injectMembers(providerOrderListUndoFragment);
	}

	@Override
	public void inject(ProviderOwnFragment providerOwnFragment) {
		providerOwnInjector.injectMembers(providerOwnFragment);
	}

	@Override
	public void inject(ProviderSelectWaiterFragment providerSelectWaiterFragment) {
		providerSelectWaiterInjector.injectMembers(providerSelectWaiterFragment);
	}

	/**
	 * Gets the shared select-waiter presenter provider together with providerSelectWaiterAdapter.
	 */
	@Override
	public void inject(ProviderSelectWaiterListFragment providerSelectWaiterListFragment) {
		providerSelectWaiterListInjector.injectMembers(providerSelectWaiterListFragment);
	}

	/**
	 * Same presenter provider as the list screen, but paired with
	 * providerSelectWaiterRecentAdapter.
	 */
	@Override
	public void inject(ProviderSelectWaiterListRecentFragment providerSelectWaiterListRecentFragment) {
		providerSelectWaiterListRecentInjector.injectMembers(providerSelectWaiterListRecentFragment);
	}

	@Override
	public void inject(PictureFragment pictureFragment) {
		pictureInjector.injectMembers(pictureFragment);
	}

	@Override
	public void inject(WaiterCheckFragment waiterCheckFragment) {
		waiterCheckInjector.injectMembers(waiterCheckFragment);
	}

	@Override
	public void inject(WaiterConsumptionCodeFragment waiterConsumptionCodeFragment) {
		waiterConsumptionCodeInjector.injectMembers(waiterConsumptionCodeFragment);
	}

	/**
	 * Receives the CommentPresenter provider that the restaurant rating screen also uses.
	 */
	@Override
	public void inject(WaiterEvaluationFragment waiterEvaluationFragment) {
		waiterEvaluationInjector.injectMembers(waiterEvaluationFragment);
	}

	@Override
	public void inject(WaiterFragment waiterFragment) {
		waiterInjector.injectMembers(waiterFragment);
	}

	@Override
	public void inject(WaiterHomeFragment waiterHomeFragment) {
		waiterHomeInjector.injectMembers(waiterHomeFragment);
	}

	/**
	 * Gets the ServiceOrderPresenter provider, which it shares with the recognition result and
	 * consumption code screens.
	 */
	@Override
	public void inject(WaiterOrderDetailFragment waiterOrderDetailFragment) {
		waiterOrderDetailInjector.injectMembers(waiterOrderDetailFragment);
	}

	/**
	 * The order screen and its three list overloads share waiterOrderPresenterProvider.
	 */
	@Override
	public void inject(WaiterOrderFragment waiterOrderFragment) {
		waiterOrderInjector.injectMembers(waiterOrderFragment);
	}

	@Override
	public void inject(WaiterOrderListDoneFragment waiterOrderListDoneFragment) {
		waiterOrderListDoneInjector.injectMembers(waiterOrderListDoneFragment);
	}

	@Override
	public void inject(WaiterOrderListFragment waiterOrderListFragment) {
		waiterOrderListInjector.injectMembers(waiterOrderListFragment);
	}

	@Override
	public void inject(WaiterOrderListUndoneFragment waiterOrderListUndoneFragment) {
		waiterOrderListUndoneInjector.injectMembers(waiterOrderListUndoneFragment);
	}

	@Override
	public void inject(WaiterOwnFragment waiterOwnFragment) {
		waiterOwnInjector.injectMembers(waiterOwnFragment);
	}

	@Override
	public void inject(WaiterRatingResultFragment waiterRatingResultFragment) {
		waiterRatingResultInjector.injectMembers(waiterRatingResultFragment);
	}

	/**
	 * Filled from waiterOrderDetailPresenterProvider, unlike the restaurant recognition result
	 * screens.
	 */
	@Override
	public void inject(WaiterRecognitionResultFragment waiterRecognitionResultFragment) {
		waiterRecognitionResultInjector.injectMembers(waiterRecognitionResultFragment);
	}

	@Override
	public void inject(WaiterServerLogFragment waiterServerLogFragment) {
		waiterServerLogInjector.injectMembers(waiterServerLogFragment);
	}

	/**
	 * Gets the OrderDetailPresenter provider held in waiterServicePresenterProvider.
	 */
	@Override
	public void inject(WaiterServiceFragment waiterServiceFragment) {
		waiterServiceInjector.injectMembers(waiterServiceFragment);
	}

	@Override
	public void inject(WaiterServiceResultFragment waiterServiceResultFragment) {
		waiterServiceResultInjector.injectMembers(waiterServiceResultFragment);
	}

	// Exposes the parent component's DaoSession as a provider.
	private static class AppDaoSessionProvider implements Provider {
		/**
		 * The builder's appComponent is passed in as-is. Every get() asks it again, and nothing here
		 * caches the session.
		 */
		private final DaoSessionProvider delegate;

		/**
		 * Stores the delegate without a check. Builder's setter and build() have already ruled out
		 * null before this runs.
		 */
		AppDaoSessionProvider(DaoSessionProvider delegate) {
			this.delegate = delegate;
		}

		/**
		 * Preconditions.checkNotNull throws a NullPointerException carrying this message when the
		 * parent returns null. A missing session therefore fails at the moment a presenter is
		 * requested rather than later inside it.
		 */
		public DaoSession provideDaoSession() {
			return Preconditions.checkNotNull(delegate.getDaoSession(), "Cannot return null from a non-@Nullable component method");
		}

		/**
		 * Every get() goes through provideDaoSession, so each request repeats the null check and
		 * the call to the parent.
		 */
		@Override
		public Object get() {
			return provideDaoSession();
		}
	}

	/**
	 * Collects the two required dependencies. Each setter rejects null at once and returns this,
	 * so calls can be chained.
	 */
	public static final class Builder {
		/**
		 * Stays null until daoSessionProvider() is called, and build() refuses to continue while
		 * it is null.
		 */
		private DaoSessionProvider appComponent;
		/**
		 * Stays null until fragmentModule() is called. build() checks it before the parent.
		 */
		private FragmentModule fragmentModule;
		
		/**
		 * Private, so callers reach a Builder only through FragmentComponent.builder().
		 */
		private Builder() {
		}
		
		/**
		 * A null argument throws a NullPointerException here, so a setter can never clear the
		 * field. A second call simply replaces the earlier parent.
		 */
		public Builder daoSessionProvider(DaoSessionProvider appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		
		/**
		 * Same rule as the other setter. Null throws at once, and a repeated call replaces the
		 * module.
		 */
		public Builder fragmentModule(FragmentModule fragmentModule) {
			this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
			return this;
		}
		
		/**
		 * Each call constructs a new component and runs initialize() again. Two builds therefore
		 * get separate injectors and separate memoized Context and fragment providers.
		 */
		public FragmentInjector build() {
			// fragmentModule is checked before appComponent. When both are missing, the message names
			// FragmentModule.
			if (fragmentModule == null) {
				throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
			}
			// Reached only when the module is set. A missing parent is reported with the canonical
			// name of DaoSessionProvider.
			if (appComponent == null) {
				throw new IllegalStateException(DaoSessionProvider.class.getCanonicalName() + " must be set");
			}
			// Both dependencies are present here, so the private constructor can wire the whole
			// graph.
			return new FragmentComponent(this);
		}
	}
}
