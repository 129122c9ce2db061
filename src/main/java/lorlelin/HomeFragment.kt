/*
 * Drives a home screen fragment that fetches several server responses through HomeViewModel and
 * turns them into views: a header with a logo and icon buttons, a list of banner, image and grid
 * containers, a card area, a vertical message ticker, a floating image and one-off popups.
 * requestNet starts the queries, and each LiveData result lands in its own Observer. Each observer
 * RSA-decrypts the AES key with a private key read from resources, AES-decrypts the params into
 * JSON, parses a bean and updates views. A scroll listener fades the title bar from transparent to
 * white and swaps the logos and header icons as the page scrolls. Login and logout events,
 * pull-to-refresh and successful credit requests all lead back to requestNet, and a popup that
 * arrives while the fragment is hidden waits in pendingPopupData until onResume. initView must run
 * before any observer fires, because the observers dereference the views it looks up with !!.
 */
package lorlelin

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.platform.tuhuahua.R
import com.platform.tuhuahua.bean.ComponentsItemBean
import com.platform.tuhuahua.bean.ContainerHomeListBean
import com.platform.tuhuahua.bean.DataEntity
import com.platform.tuhuahua.bean.FloatComponentBean
import com.platform.tuhuahua.bean.HomePageGuestBean
import com.platform.tuhuahua.bean.IncreaseLimitEntity
import com.platform.tuhuahua.bean.InquiryBean
import com.platform.tuhuahua.bean.MallTagInfoEntity
import com.platform.tuhuahua.bean.MessageBean
import com.platform.tuhuahua.bean.QueryNewTagEntity
import com.platform.tuhuahua.bean.ShowPopComponentBean
import com.platform.tuhuahua.bean.SupportComponentBean
import com.platform.tuhuahua.bean.UserComponentBean
import com.platform.tuhuahua.bean.UserHeaderContainerBean
import com.platform.tuhuahua.bean.request.IncreaseLimitRequest
import com.platform.tuhuahua.dialog.AppTipsDialog
import com.platform.tuhuahua.dialog.CustomPartShadowPopupView
import com.platform.tuhuahua.dialog.ToastPicDialog
import com.platform.tuhuahua.module.login.LoginVerifyActivity
import com.platform.tuhuahua.widget.HomeCardLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lorlelin.CollectionUtils as CollectionUtil

/**
 * Acts as the click listener for the three views wired in initView: the login prompt, the floating
 * image and its close button. Every other click is handled by lambdas or listener objects created
 * where the views are built.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the last partial-shadow popup built by showXPopupView, so that dismissPopupWindow and
     * onDestroyView can close it while it is showing.
     */
    private var xPopupView: BasePopupView? = null

    /**
     * Height in pixels given to each "banner" container in initComponentData. initView computes it
     * from the screen width.
     */
    private var imageLayoutHeight: Int = 0
    /**
     * Height in pixels given to each "image" container. initView computes it with the same formula
     * as imageLayoutHeight, so the two are always equal.
     */
    private var bannerLayoutHeight: Int = 0
    private var displayWidth: Int = 0
    /**
     * Starts as the raw number 15, but initView replaces it with 15dp converted to pixels. It is
     * the left and right margin of every container and appears twice in the height formula.
     */
    private var leftSpace: Int = 15
    /**
     * Set together with pendingPopupData when a popup response arrives while the fragment cannot
     * show it. onResume clears both after showing the popup.
     */
    private var hasPendingPopup: Boolean = false
    private var pendingPopupData: ComponentsItemBean? = null
    /**
     * True between onResume and onPause. popComponentObserver checks it, together with isVisible,
     * before showing a popup at once.
     */
    private var isFragmentVisible: Boolean = false
    /**
     * Set by onLoginSuccess. It is cleared on logout, by queryTag when the user is not logged in,
     * and by each successful tag query that carries data.
     */
    private var entranceSource: String = "" // 申请来源

    /**
     * Vertical message ticker from the layout. Its adapter is created once, on the first non-empty
     * message list, and later lists are passed in with setDatas.
     */
    private var banner: Banner<MessageBean, LayoutBannerAdapter>? = null
    /**
     * Stays null until the first non-empty message list arrives. Whether it is null decides
     * between creating an adapter and calling setDatas.
     */
    private var adapter: LayoutBannerAdapter? = null
    /**
     * Wraps the ticker. It is hidden whenever the message list is empty or binding the list
     * throws.
     */
    private var bannerLayout: FrameLayout? = null

    /**
     * Holds the custom indicator dots built by initIndicator for the ticker.
     */
    private var llView: LinearLayout? = null

    /**
     * Login prompt. queryTag shows it only while LoginManager reports no login.
     */
    private var mclLoginNow: ConstraintLayout? = null

    private var floatImageViewClose: AppCompatImageView? = null
    private var floatImageViewLayout: FrameLayout? = null
    /**
     * Whether the status bar currently uses dark mode. Only the scroll listener sets it, and
     * getCurrentDark exposes it.
     */
    private var isDark: Boolean = false
    private var applyCode: Int = 0

    /**
     * Bottom text for guests. homePageGuestObserver replaces it only with a non-empty string.
     */
    private var tvBottomTip: TextView? = null

    /**
     * Does nothing unless xPopupView exists and is showing. Calling it twice is harmless.
     */
    private fun dismissPopupWindow() {
        if (xPopupView == null || !xPopupView!!.isShow) {
            return
        }
        xPopupView!!.dismiss()
    }

    /**
     * Updates the login prompt from LoginManager, then starts the new-tag query. That query's
     * observer fills the card area and the ticker and hides the loader. Both onResume and
     * requestNet call this, so every resume and every refresh queries again.
     */
    private fun queryTag() {
        if (LoginManager.isLogin()) {
            // mclLoginNow is dereferenced with !!, so this method must not run before initView.
            mclLoginNow!!.setVisibility(View.GONE)
        } else {
            mclLoginNow!!.setVisibility(View.VISIBLE)
            entranceSource = ""
        }
        viewModel!!.queryNewTag().observe(this, queryNewTagObserver)
    }

    private var topContentLayout: FrameLayout? = null

    /**
     * initView pushes it down by the status bar height so its content sits below the status bar.
     */
    private var topItemContentLayout: RelativeLayout? = null
    /**
     * Receives the tag query data through setDataEntity and the three card callbacks set in
     * initView.
     */
    private var homeCardLayout: HomeCardLayout? = null
    /**
     * The popComponent, floatComponent, homeComponent and queryNewTag observers each call
     * finishRefresh first. The pull-to-refresh spinner stops as soon as any of them answers,
     * whatever the result.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var countContentLayout: FrameLayout? = null
    private var viewModel: HomeViewModel? = null
    private var lineCountContent: LinearLayout? = null
    /**
     * Keeps the last parsed home response. It is replaced on each successful homeComponent answer,
     * even when that answer carries no data.
     */
    private var homeComponentBean: UserComponentBean? = null
    /**
     * Holds the dynamic home containers. initComponentData clears it and rebuilds it on every
     * non-empty list.
     */
    private var containerLayout: LinearLayout? = null
    /**
     * Holds the link and notice icons. The scroll listener casts each child's tag to
     * SupportComponentBean, so only views tagged that way may be added here.
     */
    private var headRightLayout: LinearLayout? = null
    private var nestScrollView: NestedScrollView? = null
    /**
     * Starts as the raw number 2, but initView sets it to 2dp in pixels. Most sizes and margins
     * are multiples of it: header icons are space*12, which is 24dp, and container top margins are
     * space*6, which is 12dp.
     */
    private var space: Int = 2
    /**
     * White-background logo. It is fully opaque at the top and fades out as the page scrolls,
     * while logoImageViewB fades in.
     */
    private var logoImageViewW: AppCompatImageView? = null
    private var logoImageViewB: AppCompatImageView? = null

    /**
     * Its tag is the first float component, set by floatComponentObserver and read by onClick.
     */
    private var floatImageView: AppCompatImageView? = null
    /**
     * Anchor view for the partial-shadow popup in showXPopupView.
     */
    private var mRootView: FrameLayout? = null
    /**
     * Top image, which fades out with scrolling through alpha 1 - percent.
     */
    private var appCompatImageViewTop: AppCompatImageView? = null
    private var mmkv: MMKV? = null
    /**
     * Makes requestNet show the loader only on the first call and again after a login.
     * Pull-to-refresh, logout and credit-triggered reloads run without it.
     */
    private var firstLoad = true
    /**
     * Passed to every LayoutBannerAdapter created for the message ticker.
     */
    private var onItemClickListener: HomeItemClickListener = HomeItemClickListener(this)

    fun getCurrentDark(): Boolean {
        return isDark
    }

    /**
     * Closes an open partial-shadow popup before the superclass tears down the view it was
     * anchored to.
     */
    override fun onDestroyView() {
        if (xPopupView != null && xPopupView!!.isShow) {
            xPopupView!!.dismiss()
        }
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // Only the login prompt, the floating image and the close button are handled. Any other id
        // falls through silently.
        when (view.id) {
            R.id.cl_new_login_now -> {
                // 点击登录
                LoginVerifyActivity.start(activity, true)
            }
            R.id.iamgeview_float -> {
                // 点击跳转
                if (jumpCheckLogin()) {
                    // The tag is the component stored by floatComponentObserver. The safe cast
                    // passes null to Router.jump when the tag is missing or of another type.
                    Router.jump(
                        requireContext(),
                        view.tag as? ComponentsItemBean
                    )
                }
            }
            R.id.img_float_close -> {
                // 关闭
                floatImageViewLayout!!.setVisibility(View.GONE)
            }
        }
    }

    // 退出登陆
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogOutSuccess(event: LoginOutEvent?) {
        // firstLoad is left unchanged here, so the reload after logout shows no loader.
        entranceSource = ""
        requestNet()
    }

    // 登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent?) {
        entranceSource = "验证码登录页"
        // firstLoad is reset before requestNet so that the reload after login shows the loader
        // again. A successful tag query then clears entranceSource.
        firstLoad = true
        requestNet()
    }

    override fun onPause() {
        super.onPause()
        // Popup responses that arrive from now until the next onResume are parked instead of
        // shown.
        isFragmentVisible = false
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
        // A parked popup is shown first, and the flag and data are cleared only when data is
        // present. queryTag then runs on every resume, so the tag query repeats each time the
        // fragment returns.
        if (hasPendingPopup) {
            pendingPopupData?.let {
                showPopupByType(it)
                hasPendingPopup = false
                pendingPopupData = null
            }
        }
        queryTag()
    }

    /**
     * 处理弹窗逻辑
     */
    private fun showPopupByType(data: ComponentsItemBean) {
        // Only "image" and "html" templates produce a dialog. Any other templateType is ignored
        // and nothing is parked again.
        when (data.templateType) {
            "image" -> showPopup(data)
            "html" -> showHtmlPopup(data)
        }
    }

    /**
     * 显示图弹窗
     */
    private fun showPopup(bean: ComponentsItemBean) {
        // The guard keeps requireContext and requireActivity from being reached without a host,
        // and stops the dialog from opening on a destroyed activity.
        if (context == null || activity == null || requireActivity().isDestroyed) {
            return
        }
        // ImageDialogListener wraps this fragment, so the dialog's actions can call back into it.
        ImageDialog(requireContext(), bean, ImageDialogListener(this)).show()
    }

    /**
     * 显示HTML弹窗
     */
    private fun showHtmlPopup(bean: ComponentsItemBean) {
        if (context == null || activity == null || requireActivity().isDestroyed) {
            return
        }
        // An html popup with null or empty content is dropped without any message.
        if (TextUtils.isEmpty(bean.content)) {
            return
        }
        HtmlDialog(requireContext(), bean, HtmlDialogListener(this)).show()
    }

    // 请求接口
    override fun requestNet() {
        // Order matters: firstLoad is checked, then cleared, before any query starts. The loader
        // shown here is hidden by queryNewTagObserver, which queryTag registers on the next line.
        super.requestNet()

        if (firstLoad) {
            LoadingUtil.show(context)
        }
        firstLoad = false
        queryTag()
        // 获取首页数据
        viewModel!!.homeComponent().observe(this, homeComponentObserver)
        // 浮层数据
        viewModel!!.floatComponent().observe(this, floatComponentObserver)
        // 弹窗数据
        viewModel!!.popComponent().observe(this, popComponentObserver)
        // 首页未登录底部文案
        viewModel!!.homePageGuest().observe(this, homePageGuestObserver)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_layout
    }

    override fun initData() {
        super.initData()
        // ViewModelProviders.of(this) scopes HomeViewModel to this fragment, so it survives
        // configuration changes along with it.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * Looks up every view that the observers and click handlers later dereference with !!,
     * converts the spacing constants to pixels and wires the click, refresh and scroll listeners.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        if (view == null) return
        topContentLayout = view.findViewById(R.id.fl_home_top_content)
        topItemContentLayout = view.findViewById(R.id.rl_home_top_content)
        mRootView = view.findViewById(R.id.home_root_view)
        homeCardLayout = view.findViewById(R.id.hcl_home_card_content)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        countContentLayout = view.findViewById(R.id.fl_count_content_layout)
        lineCountContent = view.findViewById(R.id.ll_line_count)
        containerLayout = view.findViewById(R.id.home_container_layout)
        headRightLayout = view.findViewById(R.id.ll_heard_right_layout)
        nestScrollView = view.findViewById(R.id.nestScrollView)
        logoImageViewW = view.findViewById(R.id.img_home_left_logo_w)
        logoImageViewB = view.findViewById(R.id.img_home_left_logo_b)
        floatImageView = view.findViewById(R.id.iamgeview_float)
        floatImageViewClose = view.findViewById(R.id.img_float_close)
        floatImageViewLayout = view.findViewById(R.id.fl_float_layout)
        appCompatImageViewTop = view.findViewById(R.id.image_top_blue)
        banner = view.findViewById(R.id.banner_layout)
        bannerLayout = view.findViewById(R.id.fl_banner)
        llView = view.findViewById(R.id.ll_view)

        mclLoginNow = view.findViewById(R.id.cl_new_login_now)
        tvBottomTip = view.findViewById(R.id.tv_bottom_tip)

        mclLoginNow!!.setOnClickListener(this)
        floatImageView!!.setOnClickListener(this)
        floatImageViewClose!!.setOnClickListener(this)
        // 设置状态栏高度
        val stateHeight = StatusBarUtil.getStatusBarHeight(view.context)
        // These dp values are converted per screen density. At density 3, leftSpace becomes 45 px
        // and topHeight 132 px.
        leftSpace = DensityUtils.dp2px(view.context, 15f)
        val topHeight = DensityUtils.dp2px(view.context, 44f)
        space = DensityUtils.dp2px(view.context, 2f)
        displayWidth = DensityUtils.getScreenWidth(view.context)
        // The width inside both side margins times 0.3188. For example, with a width of 1080 px
        // and leftSpace of 45 px, (1080 - 90) * 0.3188 = 315.6, which truncates to 315 px.
        imageLayoutHeight = ((displayWidth - (leftSpace * 2)) * 0.3188).toInt()
        bannerLayoutHeight = ((displayWidth - (leftSpace * 2)) * 0.3188).toInt()
        // The casts assume these views sit in a FrameLayout and a LinearLayout parent. A different
        // parent type would throw ClassCastException here.
        if (topItemContentLayout != null)
            (topItemContentLayout!!.getLayoutParams() as FrameLayout.LayoutParams).topMargin =
                stateHeight
        // The card area starts below the status bar, the 44dp title row and 5 * space (10dp) of
        // gap.
        if (homeCardLayout != null)
            (homeCardLayout!!.getLayoutParams() as LinearLayout.LayoutParams).topMargin =
                stateHeight + topHeight + (space * 5)

        // The three card callbacks each wrap this fragment. They are how the card area reaches
        // shopCardNextStep, creditApply and similar members.
        homeCardLayout!!.setCallbacks(
            CardCallbackOne(this),
            CardCallbackTwo(this),
            CardCallbackThree(this)
        )
        if (refreshLayout != null) {
            // A pull re-runs the whole requestNet chain. Because firstLoad is already false, no
            // loader appears and the spinner stops when the first observer answers.
            refreshLayout!!.setOnRefreshListener(OnRefreshListener { _ ->
                requestNet()
            })
        }


        nestScrollView!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // scrollY is mapped onto 0..1 over the first 150 px and clamped. For example,
                // scrollY 75 gives 0.5, scrollY 15 gives 0.1, and 300 gives 1.
                var percent = scrollY / 150f
                if (percent < 0f) {
                    percent = 0f
                } else if (percent > 1f) {
                    percent = 1f
                }
                // 修改整个标题布局背景色
                topContentLayout!!.setBackgroundColor(
                    ColorGradient.evaluate(
                        percent,
                        ContextCompat.getColor(requireActivity(), R.color.color_transparent),
                        ContextCompat.getColor(requireActivity(), R.color.white)
                    )
                )

                // 当滑动的距离为滑动最大值距离二分之一时改变状态栏文字颜色
                if (percent >= 0.5) {
                    // Between 0.1 and 0.5 neither branch runs, so the mode stays as last set.
                    // Scrolling back from 0.6 to 0.3 keeps dark text until percent falls to 0.1,
                    // which is 15 px.
                    isDark = true
                    StatusBarUtil.setStatusBarDarkMode(requireActivity(), true)
                } else if (percent <= 0.1) {
                    isDark = false
                    StatusBarUtil.setStatusBarDarkMode(requireActivity(), false)
                }

                if (appCompatImageViewTop != null)
                    appCompatImageViewTop!!.setAlpha(1 - percent)

                // The two logos cross-fade: at percent 0.4 the B logo has alpha 0.4 and the W logo
                // 0.6.
                logoImageViewB?.alpha = percent
                logoImageViewW?.alpha = 1 - percent
                // Any scroll above zero switches the header icons to componentImgSelected. The
                // plain componentImg is used only at the very top, so the icon swap is not gradual
                // like the fades.
                if (headRightLayout!!.childCount > 0)
                    for (item in headRightLayout!!.children) {
                        // The cast holds because initHeaderContainer tags each icon it adds with
                        // its SupportComponentBean.
                        val supportBean = item.tag as SupportComponentBean
                        val imageUrl = if (percent > 0) {
                            supportBean.componentImgSelected
                        } else {
                            supportBean.componentImg
                        }
                        // Images are reloaded on every scroll event, not only when percent crosses
                        // zero.
                        ImageLoader.load(item as AppCompatImageView, imageUrl)
                    }
            }

        })

        banner?.run {
            // The ticker scrolls vertically. addBannerLifecycleObserver ties its autoplay to this
            // fragment's lifecycle.
            setOrientation(Banner.VERTICAL)
            addBannerLifecycleObserver(this@HomeFragment)
            addOnPageChangeListener(BannerPageChangeListener(this@HomeFragment))
        }

    }

    /**
     * 给组件添加内容布局
     */
    private fun initHeaderContainer(bean: UserHeaderContainerBean?) {
        // A null header leaves the previous header untouched. Otherwise the right-side icons are
        // rebuilt from scratch, while the logos keep their old image when bean.logo is null.
        if (bean == null) return
        headRightLayout!!.removeAllViews()
        // Both logo views get the same bean as their tag but different images: W uses componentImg
        // and B uses componentImgSelected, which matches the cross-fade in the scroll listener.
        if (bean.logo != null) {
            ImageLoader.load(logoImageViewW!!, bean.logo!!.componentImg)
            logoImageViewW!!.setTag(bean.logo)
            logoImageViewW!!.setOnClickListener {
                Router.jump(
                    requireContext(),
                    it.tag as? SupportComponentBean
                )
            }
            ImageLoader.load(logoImageViewB!!, bean.logo!!.componentImgSelected)
            logoImageViewB!!.setTag(bean.logo)
            logoImageViewB!!.setOnClickListener {
                Router.jump(
                    requireContext(),
                    it.tag as? SupportComponentBean
                )
            }
        }
        if (bean.link != null) {
            val imageViewLine = AppCompatImageView(requireContext())
            // Each icon is space*12 square (24dp) with space*2 (4dp) margins on both sides. The
            // link icon is added before the notice icon, so it comes first in the row.
            val imageViewParams = LinearLayout.LayoutParams(space * 12, space * 12)
            ImageLoader.load(imageViewLine, bean.link!!.componentImg)
            imageViewParams.leftMargin = space * 2
            imageViewParams.rightMargin = space * 2
            imageViewLine.setTag(bean.link)
            imageViewLine.setOnClickListener {
                Router.jump(
                    requireContext(),
                    it.tag as? SupportComponentBean
                )
            }
            headRightLayout!!.addView(imageViewLine, imageViewParams)
        }

        if (bean.notice != null) {
            val imageViewLine = AppCompatImageView(requireContext())
            val imageViewParams = LinearLayout.LayoutParams(space * 12, space * 12)
            ImageLoader.load(imageViewLine, bean.notice!!.componentImg)
            imageViewParams.leftMargin = space * 2
            imageViewParams.rightMargin = space * 2
            imageViewLine.setTag(bean.notice)
            imageViewLine.setOnClickListener {
                // Unlike the logo and link, the notice icon jumps only after jumpCheckLogin()
                // passes.
                if (jumpCheckLogin()) {
                    Router.jump(
                        requireContext(),
                        it.tag as? SupportComponentBean
                    )
                }
            }
            headRightLayout!!.addView(imageViewLine, imageViewParams)
        }

    }

    /**
     * 添加首页模块布局
     */
    private fun initComponentData(componentList: List<ContainerHomeListBean>?) {
        // A null or empty list returns before removeAllViews, so the containers from the previous
        // response stay on screen.
        if (CollectionUtil.isEmpty(componentList)) return
        containerLayout!!.removeAllViews()
        for (item in componentList!!) {
            // Each container type adds one view to containerLayout in list order. Types not
            // matched here add nothing.
            when (item.containerContentType) {
                "banner" -> {
                    // 添加普通banner
                    val banner = Banner<ComponentsItemBean, ComponentBannerAdapter>(context)
                    val bannerLayoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageLayoutHeight)
                    banner.setAdapter(
                        ComponentBannerAdapter(
                            item.components!!,
                            0
                        )
                    )
                    banner.setIndicator(CircleIndicator(requireContext()))
                    banner.setIndicatorNormalColorRes(R.color.color_dcdee0)
                    banner.setIndicatorSelectedColorRes(R.color.color_969799)
                    // Pages advance every 3000 ms. The indicator dots are space*2 wide with
                    // space*2 between them, and the corners are rounded by space*5.
                    banner.setLoopTime(3000)
                    banner.setIndicatorWidth(space * 2, space * 2)
                    banner.setIndicatorSpace(space * 2)
                    banner.setBannerRound((space * 5).toFloat())
                    banner.setOnBannerListener { bean, _ ->
                        if (jumpCheckLogin())
                            Router.jump(
                                requireContext(),
                                bean
                            )
                    }
                    banner.addBannerLifecycleObserver(this)
                    bannerLayoutParams.topMargin = space * 6
                    bannerLayoutParams.leftMargin = leftSpace
                    bannerLayoutParams.rightMargin = leftSpace
                    containerLayout!!.addView(banner, bannerLayoutParams)
                }

                "image" -> {
                    // Only the first component of an "image" container is used, and the container
                    // is skipped when that component has an empty image URL.
                    if (!CollectionUtil.isEmpty(item.components)) {
                        val bean = item.components!![0]
                        if (!TextUtils.isEmpty(bean.componentImg)) {
                            val imageView = AppCompatImageView(requireContext())
                            // ComponentImageCallback receives the new image view and this
                            // fragment. The same URL is also loaded directly into the view below.
                            EmptyImageLoader.load(
                                url = bean.componentImg!!,
                                context = requireContext(),
                                callback = ComponentImageCallback(imageView, this),
                                emptyCallback = EmptyImageCallback
                            )
                            val imageViewParams =
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerLayoutHeight)
                            imageViewParams.topMargin = space * 6
                            imageViewParams.leftMargin = leftSpace
                            imageViewParams.rightMargin = leftSpace
                            ImageLoader.load(imageView, bean.componentImg)
                            imageView.setTag(bean)
                            imageView.setOnClickListener {
                                // The unchecked cast is safe in practice because the tag was set
                                // to bean just above.
                                if (jumpCheckLogin())
                                    Router.jump(
                                        requireContext(),
                                        it.getTag() as ComponentsItemBean
                                    )
                            }
                            containerLayout!!.addView(imageView, imageViewParams)
                        }

                    }
                }

                "grid" -> {
                }

                "gridNavigate" -> {
                    // "gridNavigate" builds a RecyclerView laid out by HomeGridLayoutManager, with
                    // 4dp of vertical padding. Its clicks go through GridItemClickListener.
                    val recyclerView = RecyclerView(requireContext())
                    // WRAP_CONTENT, so the grid takes the height of its rows.
                    val recyclerViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    recyclerViewParams.topMargin = space * 6
                    recyclerViewParams.leftMargin = leftSpace
                    recyclerViewParams.rightMargin = leftSpace
                    recyclerViewParams.gravity = Gravity.CENTER
                    recyclerView.setPadding(0, space * 2, 0, space * 2)
                    recyclerView.layoutManager = HomeGridLayoutManager(context)
                    recyclerView.adapter = GridNavigateAdapter(
                        requireContext(), item.components!!, GridItemClickListener
                            (this),
                        "gridNavigate"
                    )
                    containerLayout!!.addView(recyclerView, recyclerViewParams)
                }
            }
        }
    }

    /**
     *  绑定消息布局
     */
    private fun initMessageLayout(messageList: List<MessageBean>?) {

        // The adapter is created on the first non-empty list and reused afterwards. Any exception
        // while binding hides the ticker instead of leaving a half-updated one.
        try {
            if (CollectionUtil.isEmpty(messageList)) {
                bannerLayout!!.visibility = View.GONE
            } else {
                if (adapter == null) {
                    adapter = LayoutBannerAdapter(messageList!!, onItemClickListener)
                    banner!!.setAdapter(adapter)
                } else {
                    banner!!.setDatas(messageList)
                }
                // The dot count follows the list size. For example, 3 messages give 3 dots, and a
                // single message hides the dots.
                initIndicator(messageList!!.size)
                bannerLayout!!.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
            bannerLayout!!.visibility = View.GONE
        }
    }

    /**
     *  banner page 的 pointview,自定义更新不使用banner自带的
     */
    private fun initIndicator(messageSize: Int) {
        // With more than one message, one dot of space*2 square is built per message. The first is
        // selected and each later dot gets space*1 of top margin, which stacks them vertically to
        // match the vertical ticker.
        if (messageSize > 1) {
            llView!!.removeAllViews()
            for (indexCount in 0 until messageSize) {
                val view = View(context)
                val layoutParams = LinearLayout.LayoutParams(space * 2, space * 2)
                view.setBackgroundResource(R.drawable.bg_shape_yuandian_sel)
                view.isSelected = true
                if (indexCount > 0) {
                    layoutParams.topMargin = space * 1
                    view.isSelected = false

                }
                llView!!.addView(view, layoutParams)
            }
            llView!!.visibility = View.VISIBLE
        } else {
            llView!!.visibility = View.GONE
        }
    }

    /**
     * 申请卡片跳转控制逻辑
     */
    internal fun shopCardNextStep(item: MallTagInfoEntity?) {
        // Nothing happens unless jumpCheckLogin passes and a tag item is present. Tag types that
        // are not listed do nothing.
        if (!jumpCheckLogin() || item == null) {
            return
        }
        when (item.tagType) {
            "unCredit" -> {
            }
            "creditProcessing" -> {
                // Only a non-empty buttonUrl is opened. The same rule applies to creditSuccess and
                // creditFailReject.
                if (item.buttonUrl != null && (item.buttonUrl ?: "").isNotEmpty()) {
                    Router.openUrl(context, item.buttonUrl)
                }
            }
            "limitReached" -> {
                // 降额提升额度
                LoadingUtil.show(context)
                // Shows the loader and sends IncreaseLimitRequest("2"). creditObserver hides the
                // loader and reports the result.
                viewModel!!.increaseLimit(
                    IncreaseLimitRequest(
                        "2"
                    )
                ).observe(this, creditObserver)
            }
            "creditSuccess" -> {
                if (item.buttonUrl != null && (item.buttonUrl ?: "").isNotEmpty()) {
                    Router.openUrl(context, item.buttonUrl)
                }
            }
            "creditFailed" -> {
                // This branch only records applyCode = 2. It opens nothing.
                applyCode = 2
            }
            "creditFailReject" -> {  // 拒贷
                if (item.buttonUrl != null && (item.buttonUrl ?: "").isNotEmpty()) {
                    Router.openUrl(context, item.buttonUrl)
                }
            }
        }
    }

    /**
     * 显示浮层
     */
    internal fun showXPopupView(title: String, content: String) {
        // Without a host there is no context to build the popup, so the call returns silently.
        if (context == null || activity == null) {
            return
        }
        // The popup is anchored at mRootView and kept in xPopupView, so onDestroyView can close
        // it.
        xPopupView = XPopup.Builder(context)
            .atView(mRootView)
            .asCustom(CustomPartShadowPopupView(requireContext(), title, content));
        xPopupView!!.show();
    }

    /**
     *  信用申请
     */
    internal fun creditApply() {
        // Sends IncreaseLimitRequest("1") after the login check. Unlike the "2" requests, the
        // result goes to mallCreditObserver.
        if (!jumpCheckLogin()) {
            return
        }
        LoadingUtil.show(context)
        viewModel!!.increaseLimit(
            IncreaseLimitRequest(
                "1"
            )
        ).observe(this, mallCreditObserver)
    }

    /**
     * Receives the popup query. Each successful answer shows or parks at most one popup, and
     * failures take the same token and error paths as the other home observers.
     */
    private val popComponentObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        refreshLayout!!.finishRefresh();
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                // The payload arrives in two parts: key is an RSA-encrypted AES key and params is
                // the AES-encrypted JSON. Any failure in parsing the key, decrypting or parsing
                // the JSON is caught below and shows nothing.
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, ShowPopComponentBean::class.java)
                // A null data field or an empty containerList leaves any popup that is already
                // parked in place.
                if (result.data != null && !CollectionUtil.isEmpty(result.data!!.containerList)) {
                    result.data!!.containerList?.get(0)?.let {
                        // Only the first container item is used. When the fragment is paused or
                        // isVisible is false, the item is parked and shown on the next onResume. A
                        // later response overwrites a parked one.
                        if (isFragmentVisible && isVisible) {
                            showPopupByType(it)
                        } else {
                            hasPendingPopup = true
                            pendingPopupData = it
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (response.isTokenInvalid()) {
            // 拦截token失效操作
            LoginManager.logout()
            // This runs after logout, so the login screen opens from a logged-out state.
            LoginVerifyActivity.start(activity, true)
        } else {
            // For any other failure, a non-dismissible error dialog shows response.getMsg(), but
            // only while the fragment has a host.
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(ToastPicDialog(requireContext(), R.mipmap.ic_error, response.getMsg()))
            popupView.show()
        }
    }
    // 1004 token失效
    // 1011 账号异常
    private val floatComponentObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        refreshLayout!!.finishRefresh()
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                LogUtil.debug("====floatComponentObserver=======" + json)
                val result = JsonUtil.fromJson(json, FloatComponentBean::class.java)
                if (result.data != null) {
                    // An empty list hides the float. If the first item has an empty image, nothing
                    // changes and the float keeps its previous state.
                    if (!CollectionUtil.isEmpty(result.data!!.appShowComponentVOList)) {
                        if (!TextUtils.isEmpty(result.data!!.appShowComponentVOList[0].componentImg)) {
                            ImageLoader.load(
                                floatImageView!!,
                                result.data!!.appShowComponentVOList[0].componentImg
                            )
                            floatImageViewLayout!!.visibility = View.VISIBLE
                            floatImageView!!.setTag(result.data!!.appShowComponentVOList[0])
                            // The close button is hidden only when popWindowClosebtnStatus is
                            // exactly 0. A null value or any other number, for example 1, keeps it
                            // visible.
                            floatImageViewClose!!.visibility =
                                if (result.data!!.appShowComponentVOList[0]?.popWindowClosebtnStatus != null &&
                                    result.data!!.appShowComponentVOList[0]?.popWindowClosebtnStatus == 0
                                ) View.GONE else View.VISIBLE
                        }
                    } else {
                        floatImageViewLayout!!.visibility = View.GONE
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (response.isTokenInvalid()) {
            // 拦截token失效操作
            LoginManager.logout()
            LoginVerifyActivity.start(activity, true)
        } else {
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(ToastPicDialog(requireContext(), R.mipmap.ic_error, response.getMsg()))
            popupView.show()
        }
    }


    /**
     * Parses the home layout and rebuilds the header and then the container list. A failure inside
     * either rebuild is caught below, which leaves the layout partly updated.
     */
    private val homeComponentObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        refreshLayout!!.finishRefresh()
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)

                // homeComponentBean is overwritten before the data check, so a response with null
                // data still replaces the stored bean.
                homeComponentBean = JsonUtil.fromJson(json, UserComponentBean::class.java)
                if (homeComponentBean?.data != null) {
                    initHeaderContainer(homeComponentBean!!.data!!.homeHeaderContainer)
                    initComponentData(homeComponentBean!!.data!!.containerHomeList)
                }

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else if (response.isTokenInvalid()) {
            // 拦截token失效操作
            LoginManager.logout()
            LoginVerifyActivity.start(activity, true)
        } else {
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(ToastPicDialog(requireContext(), R.mipmap.ic_error, response.getMsg()))
            popupView.show()
        }
    }


    /**
     * Hides the loader before anything else, so the loader closes whether the answer succeeds,
     * fails or is null.
     */
    private val queryNewTagObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        refreshLayout!!.finishRefresh()
        LoadingUtil.hide()

        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, QueryNewTagEntity::class.java)
                LogUtil.info("==queryNewTagObserver==" + json)
                // The decrypted body carries its own result code. "0000" fills the views, "1004"
                // logs out, "1011" shows a tips dialog, and any other code shows a toast.
                when {
                    ResultCodeUtil.isEqual("0000", result.code) -> {
                        result.data?.let {
                            // 卡片信息
                            homeCardLayout!!.setDataEntity(it)
                            entranceSource = ""
                            // 消息数据
                            if (!CollectionUtil.isEmpty(it.messageList)) {
                                if (adapter == null) {
                                    adapter = LayoutBannerAdapter(it.messageList!!, onItemClickListener)
                                    banner!!.setAdapter(adapter)
                                } else {
                                    banner!!.setDatas(it.messageList)
                                }
                                // Runs after the adapter has its data, and rebuilds the indicator
                                // dots for the new list size.
                                initMessageLayout(it.messageList)
                                bannerLayout!!.visibility = View.VISIBLE
                            } else {
                                bannerLayout!!.visibility = View.GONE
                            }

                        }
                    }
                    ResultCodeUtil.isEqual("1004", result.code) -> {
                        // 拦截token失效操作
                        LoginManager.logout()
                        LoginVerifyActivity.start(activity, true)

                    }
                    ResultCodeUtil.isEqual("1011", result.code) -> {
                        // A "1011" code without a message shows nothing.
                        if (context == null || activity == null || result.msg == null) {
                            return@Observer
                        }

                        val popupView =
                            XPopup.Builder(context)
                                .setDismissible(false)
                                .asCustom(AppTipsDialog(requireContext(), result.msg!!))
                        popupView.show()
                    }
                    else -> {
                        // Blank messages are turned into null so that no empty toast appears. For
                        // example, "" shows nothing and "x" shows a short toast.
                        result.msg?.run {
                            var content : String? = this
                            if(this.length <=0){
                                content = null
                            }
                            content?.run {
                                ToastUtils.showShort(content)
                            }
                        }

                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else {
            // A failed transport response is dropped here: no dialog, token check or toast.
            return@Observer
        }
    }

    /**
     * Sets the guest bottom text. It does not call finishRefresh or touch the loader, so it has no
     * effect on the refresh state.
     */
    private val homePageGuestObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, HomePageGuestBean::class.java)
                // Only a "0000" code with data and a non-empty bottomDesc changes the text.
                // Anything else keeps the previous text.
                if (ResultCodeUtil.isEqual("0000", result.code) && result.data != null) {
                    result.data!!.bottomDesc?.run {
                        var item: String? = this
                        if (this.length <= 0) {
                            item = null
                        }
                        item?.run {
                            tvBottomTip!!.text = this
                        }
                    }
                }

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Handles the "1" credit request from creditApply. It hides the loader before the null check,
     * so the loader always closes.
     */
    private val mallCreditObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        LoadingUtil.hide()
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, IncreaseLimitEntity::class.java)
                if (ResultCodeUtil.isEqual("0000", result.code)) {
                    // requestNet runs before the success popup, so the whole page reloads without
                    // a loader while the dialog is showing.
                    requestNet()
                    result.data?.run {
                        var popupData: String? = this.popupData
                        // The elvis operator binds tighter than <=, so this reads (length ?: 0) <=
                        // 0. A null or empty popupData becomes null and no success dialog opens.
                        if (this.popupData?.length ?: 0 <= 0) {
                            popupData = null
                        }
                        popupData?.run {
                            XPopup.Builder(context)
                                .setDismissible(false)
                                .asCustom(
                                    ToastPicDialog(
                                        mContext,
                                        R.mipmap.ic_transparent_success,
                                        popupData
                                    )
                                ).show()
                        }
                    }
                } else {   // 提示toast
                    // A non-"0000" code shows result.msg in a non-dismissible error dialog.
                    if (context == null || activity == null) {
                        return@Observer
                    }
                    val popupView =
                        XPopup.Builder(context)
                            .setDismissible(false)
                            .asCustom(ToastPicDialog(mContext, R.mipmap.ic_error, result.msg))
                    popupView.show()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else {
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(ToastPicDialog(requireContext(), R.mipmap.ic_error, response.getMsg()))
            popupView.show()
        }
    }

    // 降额提升额度
    private val increaseLimitObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        LoadingUtil.hide()
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, IncreaseLimitEntity::class.java)
                if (ResultCodeUtil.isEqual("0000", result.code)) {
                    // 点击提升额度  如果显示加额成功在显示额度
                    requestNet()
                    result.data?.run {
                        var popupData: String? = this.popupData
                        if (this.popupData?.length ?: 0 <= 0) {
                            popupData = null
                        }
                        popupData?.run {
                            XPopup.Builder(context)
                                .setDismissible(false)
                                .asCustom(
                                    ToastPicDialog(
                                        mContext,
                                        R.mipmap.ic_transparent_success,
                                        popupData
                                    )
                                ).show()
                        }
                    }
                } else {   // 提示toast
                    if (context == null || activity == null) {
                        return@Observer
                    }
                    val popupView =
                        XPopup.Builder(context)
                            .setDismissible(false)
                            .asCustom(
                                ToastPicDialog(
                                    mContext,
                                    R.mipmap.ic_error,
                                    result.msg
                                )
                            )
                    popupView.show()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else {
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(
                        ToastPicDialog(
                            requireContext(),
                            R.mipmap.ic_error,
                            response.getMsg()
                        )
                    )
            popupView.show()
        }

    }

    /**
     * This receives the result of the limitReached request. The loader is hidden before the null
     * check, so it closes on every outcome. A non-"0000" code shows result.msg, and a failed response
     * shows response.getMsg().
     */
    private val creditObserver: Observer<ApiResponse<InquiryBean>> = Observer { response ->
        LoadingUtil.hide()
        if (response == null) {
            return@Observer
        }
        if (response.isSuccess()) {
            try {
                val dataBody = response.getData()
                val aesKey = dataBody.key
                val privateKey =
                    CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key))
                val decryptedAesKey =
                    CryptoUtils.decryptRsa(aesKey, privateKey)
                val encryptedParams = dataBody.params
                val json =
                    CryptoUtils.decryptAes(encryptedParams, decryptedAesKey)
                val result = JsonUtil.fromJson(json, IncreaseLimitEntity::class.java)
                // On "0000" the page reloads through requestNet, and a success dialog opens only
                // for a non-empty popupData.
                if (ResultCodeUtil.isEqual("0000", result.code)) {
                    // 点击提升额度  如果显示加额成功在显示额度
                    requestNet()
                    result.data?.run {
                        var popupData: String? = this.popupData
                        if (this.popupData?.length ?: 0 <= 0) {
                            popupData = null
                        }
                        popupData?.run {
                            XPopup.Builder(context)
                                .setDismissible(false)
                                .asCustom(
                                    ToastPicDialog(
                                        mContext,
                                        R.mipmap.ic_transparent_success,
                                        popupData
                                    )
                                ).show()
                        }
                    }
                } else {   // 提示toast
                    if (context == null || activity == null) {
                        return@Observer
                    }
                    val popupView =
                        XPopup.Builder(context)
                            .setDismissible(false)
                            .asCustom(ToastPicDialog(mContext, R.mipmap.ic_error, result.msg))
                    popupView.show()
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } else {
            if (context == null || activity == null) {
                return@Observer
            }
            val popupView =
                XPopup.Builder(context)
                    .setDismissible(false)
                    .asCustom(ToastPicDialog(requireContext(), R.mipmap.ic_error, response.getMsg()))
            popupView.show()
        }
    }

    /**
     * Sends IncreaseLimitRequest("2") after the login check and shows the loader.
     * increaseLimitObserver hides it when the result arrives.
     */
    internal fun creditNextStep(dataEntity: DataEntity?) {
        if (!jumpCheckLogin()) {
            return
        }
        LoadingUtil.show(context)
        viewModel!!.increaseLimit(
            IncreaseLimitRequest(
                "2"
            )
        ).observe(this, increaseLimitObserver)
    }

    companion object {
        val SCROLL_DISTANCE = 150000

        /**
         * Returns a new fragment with no arguments. Everything else is set up later by initData
         * and initView.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
