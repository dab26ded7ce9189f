package com.renribex;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {}

        public static final int overshoot_interpolator = 0x7f01000a;
    }

    public static final class attr {
        private attr() {}

        public static final int activePage = 0x7f030002;
        public static final int animationOffset = 0x7f030007;
        public static final int autoStart = 0x7f030008;
        public static final int bounce = 0x7f03000a;
        public static final int centerX = 0x7f03000d;
        public static final int centerY = 0x7f03000e;
        public static final int dotColor = 0x7f030010;
        public static final int dotCount = 0x7f030011;
        public static final int dotRadius = 0x7f030012;
        public static final int dotSpacing = 0x7f030013;
        public static final int duration = 0x7f030014;
        public static final int flingEnabled = 0x7f030015;
        public static final int flipInterval = 0x7f030016;
        public static final int fontPath = 0x7f030017;
        public static final int gravity = 0x7f030019;
        public static final int inAnimation = 0x7f030029;
        public static final int interpolator = 0x7f03002a;
        public static final int layout_gravity = 0x7f03002e;
        public static final int maxAmplitude = 0x7f030032;
        public static final int maxDepth = 0x7f030033;
        public static final int maxRotateDegree = 0x7f030034;
        public static final int orientation = 0x7f030036;
        public static final int outAnimation = 0x7f030037;
        public static final int pageCount = 0x7f03003a;
        public static final int radius = 0x7f030046;
        public static final int showPage = 0x7f030049;
        public static final int snapVelocity = 0x7f03004d;
        public static final int toggle = 0x7f03004f;
        public static final int webImageViewStyle = 0x7f030053;
        public static final int accelerateLinearDecelerateProgressBarStyle = 0x7f030001;
        public static final int adapterViewFlipperStyle = 0x7f030005;
        public static final int clickWheelViewStyle = 0x7f03000f;
        public static final int fontTextViewStyle = 0x7f030018;
        public static final int pageIndicatorStyle = 0x7f03003b;
        public static final int sectorViewStyle = 0x7f030047;
        public static final int shelfGalleryStyle = 0x7f030048;
        public static final int slideTileViewStyle = 0x7f03004c;
        public static final int tileButtonStyle = 0x7f03004e;
        public static final int toggleViewStyle = 0x7f030050;
        public static final int waveLayoutStyle = 0x7f030052;
        public static final int workspaceStyle = 0x7f030054;
    }

    public static final class id {
        private id() {}

        public static final int accelerateLinearDecelerateProgressBar = 0x7f070001;
        public static final int auto = 0x7f070016;
        public static final int clickWheelView = 0x7f07003f;
        public static final int horizontal = 0x7f0700e6;
        public static final int off = 0x7f07011a;
        public static final int on = 0x7f07011b;
        public static final int pageIndicator = 0x7f07011c;
        public static final int sectorView = 0x7f070141;
        public static final int shelfGallery = 0x7f07014f;
        public static final int toggleHandle = 0x7f070179;
        public static final int toggleOff = 0x7f07017a;
        public static final int toggleOn = 0x7f07017b;
        public static final int toggleView = 0x7f07017c;
        public static final int vertical = 0x7f070192;
        public static final int waveLayout = 0x7f070193;
        public static final int workspace = 0x7f0701a2;
        public static final int workspaceIngnore = 0x7f0701a3;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AccelerateLinearDecelerateProgressBar = { 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014 };
        public static final int AccelerateLinearDecelerateProgressBar_dotColor = 0;
        public static final int AccelerateLinearDecelerateProgressBar_dotCount = 1;
        public static final int AccelerateLinearDecelerateProgressBar_dotRadius = 2;
        public static final int AccelerateLinearDecelerateProgressBar_dotSpacing = 3;
        public static final int AccelerateLinearDecelerateProgressBar_duration = 4;
        public static final int[] AdapterViewFlipper = { 0x7f030008, 0x7f030016, 0x7f030029, 0x7f030037 };
        public static final int AdapterViewFlipper_autoStart = 0;
        public static final int AdapterViewFlipper_flipInterval = 1;
        public static final int AdapterViewFlipper_inAnimation = 2;
        public static final int AdapterViewFlipper_outAnimation = 3;
        public static final int[] AdapterViewFlipper_Layout = { 0x7f03002e };
        public static final int AdapterViewFlipper_Layout_layout_gravity = 0;
        public static final int[] ClickWheelView = { 0x7f03000d, 0x7f03000e, 0x7f030015, 0x7f030046 };
        public static final int ClickWheelView_centerX = 0;
        public static final int ClickWheelView_centerY = 1;
        public static final int ClickWheelView_flingEnabled = 2;
        public static final int ClickWheelView_radius = 3;
        public static final int[] FontTextView = { 0x7f030017 };
        public static final int FontTextView_fontPath = 0;
        public static final int[] PageIndicator = { 0x7f030002, 0x7f030010, 0x7f030012, 0x7f030013, 0x7f03003a };
        public static final int PageIndicator_activePage = 0;
        public static final int PageIndicator_dotColor = 1;
        public static final int PageIndicator_dotRadius = 2;
        public static final int PageIndicator_dotSpacing = 3;
        public static final int PageIndicator_pageCount = 4;
        public static final int[] SectorView = { 0x7f030007, 0x7f030014, 0x7f030019, 0x7f03002a, 0x7f030046 };
        public static final int SectorView_animationOffset = 0;
        public static final int SectorView_duration = 1;
        public static final int SectorView_gravity = 2;
        public static final int SectorView_interpolator = 3;
        public static final int SectorView_radius = 4;
        public static final int[] SlideTileView = {};
        public static final int[] TileButton = { 0x7f030033, 0x7f030034 };
        public static final int TileButton_maxDepth = 0;
        public static final int TileButton_maxRotateDegree = 1;
        public static final int[] ToggleView = { 0x7f030046, 0x7f03004f };
        public static final int ToggleView_radius = 0;
        public static final int ToggleView_toggle = 1;
        public static final int[] WaveLayout = { 0x7f030019, 0x7f030032, 0x7f030036 };
        public static final int WaveLayout_gravity = 0;
        public static final int WaveLayout_maxAmplitude = 1;
        public static final int WaveLayout_orientation = 2;
        public static final int[] Workspace = { 0x7f03000a, 0x7f030014, 0x7f03002a, 0x7f030049, 0x7f03004d };
        public static final int Workspace_bounce = 0;
        public static final int Workspace_duration = 1;
        public static final int Workspace_interpolator = 2;
        public static final int Workspace_showPage = 3;
        public static final int Workspace_snapVelocity = 4;
    }
}
