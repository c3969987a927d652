package com.quadaren.emptylayout;

public final class R {
	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f040010;
		public static final int slide_in_from_top = 0x7f040011;
		public static final int slide_out_to_bottom = 0x7f040012;
		public static final int slide_out_to_top = 0x7f040013;
	}
	
	public static final class attr {
		/** 定义ListView的列表项选择效果的Drawable */
		public static final int listSelector = 0x7f01000a;
		/** 是否在内容上方绘制listSelector */
		public static final int drawSelectorOnTop1 = 0x7f01000b;
		/** 从bottom开始显示列表内容 */
		public static final int stackFromBottom = 0x7f01000c;
		/** 是否为高效滚动使用scrollingcache */
		public static final int scrollingCache = 0x7f01000d;
		/** 启动textfiltering就过滤任何适配器在所属的清单中的文本 */
		public static final int textFilterEnabled = 0x7f01000e;
		public static final int transcriptMode = 0x7f01000f;
		/** 设置视图上的高效滚动，固定的黑色使用当cache是未使用时 */
		public static final int cacheColorHint = 0x7f010010;
		/** 视图中的滚动条所显示的快滚动 */
		public static final int fastScrollEnabled = 0x7f010011;
		public static final int smoothScrollbar = 0x7f010012;
		/** 启用选择的模式 */
		public static final int choiceMode = 0x7f010013;
		/** 指定在可滚动的项目在当前快速的快速滚动操作只要用户不滚动屏幕上 */
		public static final int fastScrollAlwaysVisible = 0x7f010014;
		
		public static final int absListViewStyle = 0x7f010000;
		public static final int drawSelectorOnTop = 0x7f010091;
		public static final int numColumns = 0x7f010092;
		public static final int dividerHeight = 0x7f010042;
		public static final int headerDividersEnabled = 0x7f010043;
		public static final int footerDividersEnabled = 0x7f010044;
		/** 定义ListView滚动到顶部Header图片。
		 * 				如果设置并且有一个header，这个可绘制对象将会覆盖headerdivider。
		 * 				如果没有列表头，然后这是没有影响header并且可以被删除。*/
		public static final int overScrollHeader = 0x7f010045;
		public static final int overScrollFooter = 0x7f010046;
		public static final int listViewStyle = 0x7f010004;
		public static final int plaColumnNumber = 0x7f010058;
		public static final int plaLandscapeColumnNumber = 0x7f010059;
		public static final int plaColumnPaddingLeft = 0x7f01005a;
		public static final int plaColumnPaddingRight = 0x7f01005b;
		public static final int ptrRefreshableViewBackground = 0x7f01005e;
		public static final int ptrHeaderBackground = 0x7f01005f;
		public static final int ptrHeaderTextColor = 0x7f010060;
		public static final int ptrHeaderSubTextColor = 0x7f010061;
		public static final int ptrMode = 0x7f010062;
		/** 显示指示器 */
		public static final int ptrShowIndicator = 0x7f010063;
		public static final int ptrDrawable = 0x7f010064;
		public static final int ptrDrawableStart = 0x7f010065;
		public static final int ptrDrawableEnd = 0x7f010066;
		public static final int ptrOverScroll = 0x7f010067;
		public static final int ptrHeaderTextAppearance = 0x7f010068;
		public static final int ptrSubHeaderTextAppearance = 0x7f010069;
		public static final int ptrAnimationStyle = 0x7f01006a;
		/** 允许您看到列表拉到刷新时所做的任何项目空白区域 */
		public static final int ptrListViewExtrasEnabled = 0x7f01006c;
		/** 在刷新中启用滚动时 */
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01006b;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01006d;
		public static final int ptrAdapterViewBackground = 0x7f01006e;
		/** 照片显示在“顶部” */
		public static final int ptrDrawableTop = 0x7f01006f;
		/** 照片显示在“底部” */
		public static final int ptrDrawableBottom = 0x7f010070;
		/** 默认画外边框宽度 */
		public static final int roundWidth = 0x7f010073;
		/** 进度条描边(圆形线)颜色 */
		public static final int roundProgressColor = 0x7f010072;
		public static final int roundColor = 0x7f010071;
		public static final int textSize = 0x7f010075;
		public static final int textColor = 0x7f010074;
		/** 最大进度 */
		public static final int max = 0x7f010076;
		/** 是否显示中间文字 */
		public static final int textIsDisplayable = 0x7f010077;
		/** 样式:1. STROKE 显示外边框 2. FILL填充  */
		public static final int style = 0x7f010078;
		
		public static final int border_size = 0x7f01014a;
		public static final int in_border_color = 0x7f01014b;
		public static final int out_border_color = 0x7f01014c;
		public static final int shape_type = 0x7f01014d;
		
		/** 定义此视图的ID。该ID不必是唯一的。 */
		public static final int id = 0x7f0100fa;
		public static final int tag = 0x7f0100fb;
		public static final int scrollX = 0x7f0100fc;
		public static final int scrollY = 0x7f0100fd;
		/** 默认内边距 */
		public static final int padding = 0x7f0100fe;
		public static final int paddingLeft = 0x7f0100ff;
		public static final int paddingTop = 0x7f010100;
		public static final int paddingRight = 0x7f010101;
		public static final int paddingBottom = 0x7f010102;
		public static final int paddingStart = 0x7f010103;
		public static final int paddingEnd = 0x7f010104;
		public static final int fitsSystemWindows = 0x7f010108;
		/** 设置此视图的可见性 */
		public static final int visibility = 0x7f010107;
		/** 控制这个视图是可以聚焦在接触模式 */
		public static final int focusableInTouchMode = 0x7f010106;
		/** 控制此视图是否可以得到焦点 */
		public static final int focusable = 0x7f010105;
		/** 在创建时滚动条视图的默认风格 */
		public static final int scrollbarStyle = 0x7f01010a;
		public static final int scrollbars = 0x7f010109;
		public static final int isScrollContainer = 0x7f01010b;
		public static final int fadeScrollbars = 0x7f01010c;
		/** 指定滚动条应该消失前的延迟这个值决定视图后的延迟之前，ScrollBar将开始淡出动画
		 * 				视图停止滚动。一个零的值将停止不应用动画的淡出延迟  */
		public static final int scrollbarDefaultDelayBeforeFade = 0x7f01010e;
		public static final int scrollbarFadeDuration = 0x7f01010d;
		public static final int scrollbarSize = 0x7f01010f;
		/** 视图的滚动条水平拇指笔刷的定义  */
		public static final int scrollbarThumbHorizontal = 0x7f010110;
		/** 定义垂直的视图的滚动条拇指画笔  */
		public static final int scrollbarThumbVertical = 0x7f010111;
		public static final int scrollbarTrackHorizontal = 0x7f010112;
		/** 定义的一个视图的滚动条垂直跟踪笔刷  */
		public static final int scrollbarTrackVertical = 0x7f010113;
		/** 这书法滚动条会一直显示 */
		public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010114;
		/** 书法滚动条总是显示 */
		public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010115;
		/** 启用在一定程度上褪色效果的视图 */
		public static final int fadingEdge = 0x7f010116;
		public static final int requiresFadingEdge = 0x7f010117;
		/** 定义张视图的边线效果的程度 */
		public static final int fadingEdgeLength = 0x7f010118;
		public static final int nextFocusLeft = 0x7f010119;
		public static final int nextFocusRight = 0x7f01011a;
		public static final int nextFocusUp = 0x7f01011b;
		public static final int nextFocusDown = 0x7f01011c;
		public static final int nextFocusForward = 0x7f01011d;
		/** 控制某个时间，视图是否可以得到单击。 */
		public static final int clickable = 0x7f01011e;
		public static final int longClickable = 0x7f01011f;
		public static final int saveEnabled = 0x7f010120;
		public static final int filterTouchesWhenObscured = 0x7f010121;
		public static final int drawingCacheQuality = 0x7f010122;
		/** 父布局状态复制到这个视图 */
		public static final int duplicateParentState = 0x7f010124;
		/** 可以花费精力确保视图保持屏幕打开时窗口期待用户互动 */
		public static final int keepScreenOn = 0x7f010123;
		public static final int minHeight = 0x7f010125;
		public static final int minWidth = 0x7f010126;
		public static final int soundEffectsEnabled = 0x7f010127;
		public static final int hapticFeedbackEnabled = 0x7f010128;
		/** 此视图以及化描述其内容的文本  */
		public static final int contentDescription = 0x7f010129;
		/** 根据此视图设置单击属性 */
		public static final int onClick = 0x7f01012a;
		/** 为此视图定义过度滚动模式使用 */
		public static final int overScrollMode = 0x7f01012b;
		public static final int alpha = 0x7f01012c;
		public static final int translationX = 0x7f01012d;
		public static final int translationY = 0x7f01012e;
		public static final int transformPivotX = 0x7f01012f;
		public static final int transformPivotY = 0x7f010130;
		/** 以2D度为单位渲染角对视图的变换，围绕枢轴point  */
		public static final int rotation = 0x7f010131;
		/** 以3D度为单位和视图围绕枢轴point渲染角对视图的变换 */
		public static final int rotationX = 0x7f010132;
		/** 以3D度为单位和视图围绕枢轴point渲染角对视图的变换  */
		public static final int rotationY = 0x7f010133;
		/** 表示x轴缩放  */
		public static final int scaleX = 0x7f010134;
		public static final int scaleY = 0x7f010135;
		public static final int verticalScrollbarPosition = 0x7f010136;
		public static final int layerType = 0x7f010137;
		public static final int layoutDirection = 0x7f010138;
		public static final int textDirection = 0x7f010139;
		public static final int textAlignment = 0x7f01013a;
		public static final int importantForAccessibility = 0x7f01013b;
		public static final int accessibilityFocusable = 0x7f01013c;
		
		public static final int animateLayoutChanges = 0x7f01013d;
		public static final int clipChildren = 0x7f01013e;
		public static final int clipToPadding = 0x7f01013f;
		public static final int layoutAnimation = 0x7f010140;
		public static final int animationCache = 0x7f010141;
		public static final int persistentDrawingCache = 0x7f010142;
		public static final int alwaysDrawnWithCache = 0x7f010143;
		public static final int addStatesFromChildren = 0x7f010144;
		public static final int descendantFocusability = 0x7f010145;
		public static final int splitMotionEvents = 0x7f010146;
	}
	
	/**
	 * 颜色
	 */
	public static final class color {
		/**
		 * Button背景色
		 */
		public final static int btn = 0x7f0b0028;
		/**
		 * 白色
		 */
		public final static int white = 0x7f0b0103;
		public final static int blue = 0x7f0b001f;
	}
	
	/**
	 * 样式
	 */
	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0002;
		
		public static final int AppTheme = 0x7f0a0028;
		public static final int ptr_header = 0x7f0a0102;
		public static final int ptr_headerContainer = 0x7f0a0103;
		public static final int ptr_text = 0x7f0a0106;
		public static final int ptr_textwrapper = 0x7f0a0107;
		public static final int ptr_last_updated = 0x7f0a0104;
		public static final int ptr_spinner = 0x7f0a0105;
		public static final int ptr_arrow = 0x7f0a0101;
	}
	
	/**
	 * 字符串
	 */
	public static final class string {
		
		/**应用名称 */
		public static final int app_name = 0x7f060016;
		
		/**
		 * ListView Empty状态下Button文字 
		 */
		public static final int empty_button = 0x7f060041;
		public static final int empty_message = 0x7f060042;
		public static final int error_button = 0x7f060043;
		public static final int error_message = 0x7f060044;
		/**
		 * ListView Loading状态下Button文字 
		 */
		public static final int loading_button = 0x7f060095;
		public static final int loading_message = 0x7f060096;
		
		public static final int pull_to_refresh_pull_label = 0x7f0600c0;
		public static final int pull_to_refresh_refreshing_label = 0x7f0600c1;
		public static final int pull_to_refresh_release_label = 0x7f0600c2;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0600bd;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0600be;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f0600bf;
		public static final int footer_hint_load_normal = 0x7f060055;
		public static final int footer_hint_load_ready = 0x7f060056;
		public static final int footer_hint_no_more = 0x7f060057;
		public static final int header_hint_refresh_loading = 0x7f060069;
		public static final int header_hint_refresh_normal = 0x7f06006a;
		public static final int header_hint_refresh_ready = 0x7f06006b;
		/** 刷新时间 */
		public static final int header_hint_refresh_time = 0x7f06006c;
		public static final int action_settings = 0x7f060014;
		public static final int ptr_last_updated = 0x7f0600b7;
		public static final int ptr_refreshing = 0x7f0600ba;
		public static final int ptr_loading = 0x7f0600b8;
		public static final int ptr_release_to_refresh = 0x7f0600bb;
		public static final int ptr_pull_to_refresh = 0x7f0600b9;
		
		public static final int xlistview_header_hint_normal = 0x7f06011b;
		public static final int xlistview_header_hint_ready = 0x7f06011c;
		public static final int xlistview_header_hint_loading = 0x7f06011a;
		public static final int xlistview_header_last_time = 0x7f06011d;
		public static final int xlistview_header_update_time = 0x7f06011e;
		public static final int xlistview_footer_hint_normal = 0x7f060118;
		public static final int xlistview_footer_hint_ready = 0x7f060119;
		public static final int xlistview_footer_hint_no_more = 0x7f060117;
	}
	
	public static final class drawable {
		public final static int ad_button_015_refresh_down_arrow = 0x7f020033;
		public final static int arrow = 0x7f020034;
		public final static int arrow_down = 0x7f020035;
		public final static int arrow_up = 0x7f020036;
		public final static int clear_edit_text_cancel = 0x7f02008f;
		public final static int default_ptr_flip = 0x7f020095;
		public final static int default_ptr_flip_bottom = 0x7f020096;
		public final static int default_ptr_rotate = 0x7f020097;
		public final static int ic_empty = 0x7f0200b4;
		public final static int ic_error = 0x7f0200b5;
		public final static int ic_focus = 0x7f0200b6;
		public final static int ic_focus_select = 0x7f0200b7;
		public final static int ic_launcher = 0x7f0200b9;
		public final static int ic_loading = 0x7f0200ba;
		public final static int indicator_arrow = 0x7f020175;
		public final static int indicator_bg_bottom = 0x7f020176;
		public final static int indicator_bg_top = 0x7f020177;
		public final static int loading_ios = 0x7f02017b;
		public final static int progress_bar_circle = 0x7f0201eb;
		public final static int progress_bar_horizontal = 0x7f0201ec;
		public final static int title = 0x7f020271;
		public final static int transparent_background = 0x7f020283;
		public final static int updating = 0x7f02027e;
		public final static int updating_spinner = 0x7f02027f;
		public final static int xlistview_arrow = 0x7f020281;
	}

	/**
	 * id值
	 */
	public static final class id {
		public final static int FILL = 0x7f0c0039;
		public final static int STROKE = 0x7f0c003a;
		public final static int afterDescendants = 0x7f0c0061;
		public final static int all = 0x7f0c005e;
		public final static int always = 0x7f0c002c;
		public final static int alwaysScroll = 0x7f0c001a;
		public final static int animation = 0x7f0c005f;
		public final static int anyRtl = 0x7f0c0054;
		public final static int auto = 0x7f0c0049;
		public final static int beforeDescendants = 0x7f0c0062;
		public final static int blocksDescendants = 0x7f0c0063;
		public final static int both = 0x7f0c0031;
		public final static int buttonEmpty = 0x7f0c03ad;
		public final static int buttonError = 0x7f0c03ae;
		public final static int buttonLoading = 0x7f0c03b0;
		public final static int center = 0x7f0c0056;
		public final static int content_layout = 0x7f0c03c1;
		public final static int defaultPosition = 0x7f0c004d;
		public final static int disabled = 0x7f0c001b;
		public final static int firstStrong = 0x7f0c0055;
		public final static int fl_inner = 0x7f0c02b6;
		public final static int flip = 0x7f0c0037;
		public final static int footer_arrow = 0x7f0c03b9;
		public final static int footer_hint_text = 0x7f0c03b8;
		public final static int footer_layout = 0x7f0c03c2;
		public final static int footer_progressbar = 0x7f0c03b7;
		public final static int gone = 0x7f0c0040;
		public final static int gravity = 0x7f0c0057;
		public final static int gridview = 0x7f0c0004;
		public final static int hardware = 0x7f0c004e;
		public final static int header_arrow = 0x7f0c03bf;
		public final static int header_content = 0x7f0c03ba;
		public final static int header_hint_text = 0x7f0c03bc;
		public final static int header_hint_time = 0x7f0c03bd;
		public final static int header_layout = 0x7f0c03c0;
		public final static int header_progressbar = 0x7f0c03be;
		public final static int header_text_layout = 0x7f0c03bb;
		public final static int high = 0x7f0c004a;
		public final static int horizontal = 0x7f0c0043;
		public final static int ifContentScrolls = 0x7f0c004c;
		public final static int imageViewLoading = 0x7f0c03af;
		public final static int img_content = 0x7f0c0102;
		public final static int inherit = 0x7f0c0050;
		public final static int insideInset = 0x7f0c0045;
		public final static int insideOverlay = 0x7f0c0046;
		public final static int invisible = 0x7f0c0041;
		public final static int left = 0x7f0c0011;
		public final static int locale = 0x7f0c0051;
		public final static int low = 0x7f0c004b;
		public final static int ltr = 0x7f0c0052;
		public final static int manualOnly = 0x7f0c0032;
		public final static int multipleChoice = 0x7f0c001d;
		public final static int multipleChoiceModal = 0x7f0c001e;
		public final static int my_profile_tracker = 0x7f0c02ad;
		public final static int never = 0x7f0c002f;
		public final static int no = 0x7f0c005c;
		public final static int none = 0x7f0c001f;
		public final static int normal = 0x7f0c001c;
		public final static int outsideInset = 0x7f0c0047;
		public final static int outsideOverlay = 0x7f0c0048;
		public final static int ptr_id_arrow = 0x7f0c02b5;
		public final static int ptr_id_header = 0x7f0c02ae;
		public final static int ptr_id_header_container = 0x7f0c02b4;
		public final static int ptr_id_image = 0x7f0c02af;
		public final static int ptr_id_last_updated = 0x7f0c02b3;
		public final static int ptr_id_spinner = 0x7f0c02b0;
		public final static int ptr_id_text = 0x7f0c02b2;
		public final static int ptr_id_textwrapper = 0x7f0c02b1;
		public final static int pullDownFromTop = 0x7f0c0033;
		public final static int pullFromEnd = 0x7f0c0034;
		public final static int pullFromStart = 0x7f0c0035;
		public final static int pullUpFromBottom = 0x7f0c0036;
		public final static int pull_to_refresh_image = 0x7f0c02b7;
		public final static int pull_to_refresh_progress = 0x7f0c02b8;
		public final static int pull_to_refresh_sub_text = 0x7f0c02ba;
		public final static int pull_to_refresh_text = 0x7f0c02b9;
		public final static int right = 0x7f0c0012;
		public final static int rotate = 0x7f0c0038;
		public final static int rtl = 0x7f0c0053;
		public final static int scrapped_view = 0x7f0c0008;
		public final static int scrolling = 0x7f0c0060;
		public final static int scrollview = 0x7f0c0009;
		public final static int singleChoice = 0x7f0c0020;
		public final static int software = 0x7f0c004f;
		public final static int stgv = 0x7f0c000b;
		public final static int textEnd = 0x7f0c0058;
		public final static int textStart = 0x7f0c0059;
		public final static int textViewMessage = 0x7f0c03ac;
		public final static int tv_info = 0x7f0c0103;
		public final static int vertical = 0x7f0c0044;
		public final static int viewEnd = 0x7f0c005a;
		public final static int viewStart = 0x7f0c005b;
		public final static int visible = 0x7f0c0042;
		public final static int webview = 0x7f0c0010;
		public final static int xlistview_footer_content = 0x7f0c0315;
		public final static int xlistview_footer_hint_textview = 0x7f0c03ce;
		public final static int xlistview_footer_progressbar = 0x7f0c03cd;
		public final static int xlistview_header_arrow = 0x7f0c03d3;
		public final static int xlistview_header_content = 0x7f0c03cf;
		public final static int xlistview_header_hint_textview = 0x7f0c03d1;
		public final static int xlistview_header_progressbar = 0x7f0c03d4;
		public final static int xlistview_header_text = 0x7f0c03d0;
		public final static int xlistview_header_time = 0x7f0c03d2;
		public final static int yes = 0x7f0c005d;
	}
	
	public static final class layout {
		public final static int cell_stgv = 0x7f03002a;
		/**layout布局  */
		public final static int layout_loading_footer = 0x7f03004e;
		public final static int progress_circle = 0x7f03008b;
		public final static int progress_horizontal = 0x7f03008c;
		public final static int ptr_header = 0x7f03008d;
		/**layout下拉刷新布局  */
		public final static int pull_to_refresh_header = 0x7f03008e;
		public final static int pull_to_refresh_header_horizontal = 0x7f03008f;
		public final static int pull_to_refresh_header_vertical = 0x7f030090;
		public final static int view_empty = 0x7f0300d4;
		public final static int view_error = 0x7f0300d5;
		public final static int view_loading = 0x7f0300d6;
		public final static int vw_footer = 0x7f0300d8;
		public final static int vw_header = 0x7f0300d9;
		public final static int vw_xscrollview_layout = 0x7f0300da;
		public final static int xlistview_footer = 0x7f0300df;
		public final static int xlistview_header = 0x7f0300e0;
	}
	
	public static final class dimen {
	
		public static final int activity_horizontal_margin = 0x7f08000b;
		public static final int activity_vertical_margin = 0x7f08002a;
		/** 
		 * 瀑布流宽度——左右各 
		 */
		public static final int stgv_margin = 0x7f08004f;
		
		public static final int header_footer_top_bottom_padding = 0x7f08003b;
		public static final int header_footer_left_right_padding = 0x7f08003a;
		public static final int indicator_corner_radius = 0x7f080049;
		public static final int indicator_internal_padding = 0x7f08004a;
		public static final int indicator_right_padding = 0x7f08004b;
		public static final int header_height = 0x7f08003c;
		public static final int footer_padding = 0x7f080039;
		public static final int footer_height = 0x7f080038;
	}
	
	public static final class styleable {
		public static final int shapeimageview_border_size = 0;
		public static final int shapeimageview_in_border_color = 1;
		public static final int shapeimageview_out_border_color = 2;
		public static final int shapeimageview_shape_type = 3;
		public static final int[] shapeimageview = { 
			R.attr.border_size, 					//描边大小
			R.attr.in_border_color, 				//内描边
			R.attr.out_border_color, 				//外描边
			R.attr.shape_type
		};
		
		public final static int StaggeredGridView_drawSelectorOnTop = 0;
		public static final int StaggeredGridView_numColumns = 1;
		public final static int[] StaggeredGridView = {
			R.attr.drawSelectorOnTop, 
			R.attr.numColumns 
		};
		
		public static final int AbsListView_listSelector = 0x00000000;
		public static final int AbsListView_drawSelectorOnTop1 = 0x00000001;
		public static final int AbsListView_stackFromBottom = 0x00000002;
		public static final int AbsListView_scrollingCache = 0x00000003;
		public static final int AbsListView_textFilterEnabled = 0x00000004;
		public static final int AbsListView_transcriptMode = 0x00000005;
		public static final int AbsListView_cacheColorHint = 0x00000006;
		public static final int AbsListView_fastScrollEnabled = 0x00000007;
		public static final int AbsListView_smoothScrollbar = 0x00000008;
		public static final int AbsListView_choiceMode = 0x00000009;
		public static final int AbsListView_fastScrollAlwaysVisible = 0x0000000a;
		public static final int[] AbsListView = { 
				R.attr.listSelector, R.attr.drawSelectorOnTop1,
				R.attr.stackFromBottom, R.attr.scrollingCache,
				R.attr.textFilterEnabled, R.attr.transcriptMode, 
				R.attr.cacheColorHint, 
				R.attr.fastScrollEnabled, R.attr.smoothScrollbar, 
				R.attr.choiceMode , R.attr.fastScrollAlwaysVisible
		};
		
		public static final int ListView_dividerHeight = 0x00000000;
		public static final int ListView_headerDividersEnabled = 0x00000001;
		public static final int ListView_footerDividersEnabled = 0x00000002;
		public static final int ListView_overScrollHeader = 0x00000003;
		public static final int ListView_overScrollFooter = 0x00000004;
		
		public final static int[] ListView = { 
				R.attr.dividerHeight, R.attr.headerDividersEnabled,
				R.attr.footerDividersEnabled, R.attr.overScrollHeader, 
				R.attr.overScrollFooter 
		};
		
		/** 瀑布流属性 */
		public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
		public final static int[] PinterestLikeAdapterView = { 
			R.attr.plaColumnNumber, R.attr.plaLandscapeColumnNumber,
			R.attr.plaColumnPaddingLeft, R.attr.plaColumnPaddingRight 
		};
		
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/** 下拉刷新，一览文字——颜色 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/** 下拉模式	 */
		public final static int PullToRefresh_ptrMode = 4;
		/** 指示器 */
		public final static int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public final static int[] PullToRefresh = { 
			R.attr.ptrRefreshableViewBackground,
			R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor,
			R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, 
			R.attr.ptrShowIndicator,
			R.attr.ptrDrawable, R.attr.ptrDrawableStart,
			R.attr.ptrDrawableEnd, R.attr.ptrOverScroll,
			R.attr.ptrHeaderTextAppearance,
			R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle,
			R.attr.ptrScrollingWhileRefreshingEnabled,
			R.attr.ptrListViewExtrasEnabled,
			R.attr.ptrRotateDrawableWhilePulling,
			R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop,
			R.attr.ptrDrawableBottom
		};
		
		/** --------------------1 自定义Round ProgressBar-------------------- */
		public final static int RoundProgressBar_roundColor = 0;
		public final static int RoundProgressBar_roundProgressColor = 1;
		public final static int RoundProgressBar_roundWidth = 2;
		public final static int RoundProgressBar_textColor = 3;
		public final static int RoundProgressBar_textSize = 4;
		public final static int RoundProgressBar_max = 5;
		public final static int RoundProgressBar_textIsDisplayable = 6;
		public final static int RoundProgressBar_style = 7;
		public final static int[] RoundProgressBar = {
			R.attr.roundColor, R.attr.roundProgressColor,
			R.attr.roundWidth, R.attr.textColor,
			R.attr.textSize, R.attr.max,
			R.attr.textIsDisplayable, R.attr.style
		};
		
		public static final int View_id = 1;
		public static final int View_tag = 2;
		public static final int View_scrollX = 3;
		public static final int View_scrollY = 4;
		public static final int View_padding = 5;
		public static final int View_paddingLeft = 6;
		public static final int View_paddingTop = 7;
		public static final int View_paddingRight = 8;
		public static final int View_paddingBottom = 9;
		public static final int View_paddingStart = 10;
		public static final int View_paddingEnd = 11;
		public static final int View_focusable = 12;
		public static final int View_focusableInTouchMode = 13;
		public static final int View_visibility = 14;
		public static final int View_fitsSystemWindows = 15;
		public static final int View_scrollbars = 16;
		public static final int View_scrollbarStyle = 17;
		public static final int View_isScrollContainer = 18;
		public static final int View_fadeScrollbars = 19;
		public static final int View_scrollbarFadeDuration = 20;
		public static final int View_scrollbarDefaultDelayBeforeFade = 21;
		public static final int View_scrollbarSize = 22;
		public static final int View_scrollbarThumbHorizontal = 23;
		public static final int View_scrollbarThumbVertical = 24;
		public static final int View_scrollbarTrackHorizontal = 25;
		public static final int View_scrollbarTrackVertical = 26;
		public static final int View_scrollbarAlwaysDrawHorizontalTrack = 27;
		public static final int View_scrollbarAlwaysDrawVerticalTrack = 28;
		public static final int View_fadingEdge = 29;
		public static final int View_requiresFadingEdge = 30;
		public static final int View_fadingEdgeLength = 31;
		public static final int View_nextFocusLeft = 32;
		public static final int View_nextFocusRight = 33;
		public static final int View_nextFocusUp = 34;
		public static final int View_nextFocusDown = 35;
		public static final int View_nextFocusForward = 36;
		public static final int View_clickable = 37;
		public static final int View_longClickable = 38;
		public static final int View_saveEnabled = 39;
		public static final int View_filterTouchesWhenObscured = 40;
		public static final int View_drawingCacheQuality = 41;
		public static final int View_keepScreenOn = 42;
		public static final int View_duplicateParentState = 43;
		public static final int View_minHeight = 44;
		public static final int View_minWidth = 45;
		public static final int View_soundEffectsEnabled = 46;
		public static final int View_hapticFeedbackEnabled = 47;
		public static final int View_contentDescription = 48;
		public static final int View_onClick = 49;
		public static final int View_overScrollMode = 50;
		public static final int View_alpha = 51;
		public static final int View_translationX = 52;
		public static final int View_translationY = 53;
		public static final int View_transformPivotX = 54;
		public static final int View_transformPivotY = 55;
		public static final int View_rotation = 56;
		public static final int View_rotationX = 57;
		public static final int View_rotationY = 58;
		public static final int View_scaleX = 59;
		public static final int View_scaleY = 60;
		public static final int View_verticalScrollbarPosition = 61;
		public static final int View_layerType = 62;
		public static final int View_layoutDirection = 63;
		public static final int View_textDirection = 64;
		public static final int View_textAlignment = 65;
		public static final int View_importantForAccessibility = 66;
		public static final int View_accessibilityFocusable = 67;
		
		// first entry is a platform (android) attribute
		public final static int[] View = {
			0x010100da,
			R.attr.id,
			R.attr.tag,
			R.attr.scrollX,
			R.attr.scrollY,
			R.attr.padding,
			R.attr.paddingLeft,
			R.attr.paddingTop,
			R.attr.paddingRight,
			R.attr.paddingBottom,
			R.attr.paddingStart,
			R.attr.paddingEnd,
			R.attr.focusable,
			R.attr.focusableInTouchMode,
			R.attr.visibility,
			R.attr.fitsSystemWindows,
			R.attr.scrollbars,
			R.attr.scrollbarStyle,
			R.attr.isScrollContainer,
			R.attr.fadeScrollbars,
			R.attr.scrollbarFadeDuration,
			R.attr.scrollbarDefaultDelayBeforeFade,
			R.attr.scrollbarSize,
			R.attr.scrollbarThumbHorizontal,
			R.attr.scrollbarThumbVertical,
			R.attr.scrollbarTrackHorizontal,
			R.attr.scrollbarTrackVertical,
			R.attr.scrollbarAlwaysDrawHorizontalTrack,
			R.attr.scrollbarAlwaysDrawVerticalTrack,
			R.attr.fadingEdge,
			R.attr.requiresFadingEdge,
			R.attr.fadingEdgeLength,
			R.attr.nextFocusLeft,
			R.attr.nextFocusRight,
			R.attr.nextFocusUp,
			R.attr.nextFocusDown,
			R.attr.nextFocusForward,
			R.attr.clickable,
			R.attr.longClickable,
			R.attr.saveEnabled,
			R.attr.filterTouchesWhenObscured,
			R.attr.drawingCacheQuality,
			R.attr.keepScreenOn,
			R.attr.duplicateParentState,
			R.attr.minHeight,
			R.attr.minWidth,
			R.attr.soundEffectsEnabled,
			R.attr.hapticFeedbackEnabled,
			R.attr.contentDescription,
			R.attr.onClick,
			R.attr.overScrollMode,
			R.attr.alpha,
			R.attr.translationX,
			R.attr.translationY,
			R.attr.transformPivotX,
			R.attr.transformPivotY,
			R.attr.rotation,
			R.attr.rotationX,
			R.attr.rotationY,
			R.attr.scaleX,
			R.attr.scaleY,
			R.attr.verticalScrollbarPosition,
			R.attr.layerType,
			R.attr.layoutDirection,
			R.attr.textDirection,
			R.attr.textAlignment,
			R.attr.importantForAccessibility,
			R.attr.accessibilityFocusable
		};
		
		public static final int ViewGroup_animateLayoutChanges = 0;
		public static final int ViewGroup_clipChildren = 1;
		public static final int ViewGroup_clipToPadding = 2;
		public static final int ViewGroup_layoutAnimation = 3;
		public static final int ViewGroup_animationCache = 4;
		public static final int ViewGroup_persistentDrawingCache = 5;
		public static final int ViewGroup_alwaysDrawnWithCache = 6;
		public static final int ViewGroup_addStatesFromChildren = 7;
		public static final int ViewGroup_descendantFocusability = 8;
		public static final int ViewGroup_splitMotionEvents = 9;
		
		public final static int[] ViewGroup = {
			R.attr.animateLayoutChanges,
			R.attr.clipChildren,
			R.attr.clipToPadding,
			R.attr.layoutAnimation,
			R.attr.animationCache,
			R.attr.persistentDrawingCache,
			R.attr.alwaysDrawnWithCache,
			R.attr.addStatesFromChildren,
			R.attr.descendantFocusability,
			R.attr.splitMotionEvents
		};
	}
}
