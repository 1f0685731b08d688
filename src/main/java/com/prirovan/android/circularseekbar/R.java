package com.prirovan.android.circularseekbar;

public final class R {
    private R() {}

    public static final class attr {
        public static final int enabled;
        public static final int innerCircleColor;
        public static final int max;
        public static final int min;
        public static final int progress;
        public static final int progressText;
        public static final int progressTextColor;
        public static final int progressTextSize;
        public static final int ringColor;
        public static final int ringWidth;
        public static final int showIndicator;
        public static final int showInnerCircle;
        public static final int showProgressText;
        public static final int speedMultiplier;

        private attr() {}

        static {
            innerCircleColor = 2130903587;
            showProgressText = 2130903976;
            progressTextSize = 2130903919;
            showInnerCircle = 2130903973;
            ringWidth = 2130903942;
            showIndicator = 2130903972;
            ringColor = 2130903941;
            speedMultiplier = 2130903991;
            progressTextColor = 2130903918;
            max = 2130903769;
            enabled = 2130903445;
            min = 2130903814;
            progress = 2130903914;
            progressText = 2130903917;
        }
    }

    public static final class string {
        public static final int app_name;

        private string() {}

        static {
            app_name = 2131689500;
        }
    }

    public static final class styleable {
        public static final int CircularSeekBar_enabled = 0;
        public static final int CircularSeekBar_innerCircleColor = 1;
        public static final int CircularSeekBar_max = 2;
        public static final int CircularSeekBar_min = 3;
        public static final int CircularSeekBar_progress = 4;
        public static final int CircularSeekBar_progressText = 5;
        public static final int CircularSeekBar_progressTextColor = 6;
        public static final int CircularSeekBar_progressTextSize = 7;
        public static final int CircularSeekBar_ringColor = 8;
        public static final int CircularSeekBar_ringWidth = 9;
        public static final int CircularSeekBar_showIndicator = 10;
        public static final int CircularSeekBar_showInnerCircle = 11;
        public static final int CircularSeekBar_showProgressText = 12;
        public static final int CircularSeekBar_speedMultiplier = 13;
        public static final int[] CircularSeekBar;

        private styleable() {}

        static {
            int[] iArr = new int[14];
            iArr[0] = 2130903445;
            iArr[1] = 2130903587;
            iArr[2] = 2130903769;
            iArr[3] = 2130903814;
            iArr[4] = 2130903914;
            iArr[5] = 2130903917;
            iArr[6] = 2130903918;
            iArr[7] = 2130903919;
            iArr[8] = 2130903941;
            iArr[9] = 2130903942;
            iArr[10] = 2130903972;
            iArr[11] = 2130903973;
            iArr[12] = 2130903976;
            iArr[13] = 2130903991;
            CircularSeekBar = iArr;
        }
    }
}
