package com.dortatra.yanglao;

/**
 * Resource tables the widgets read, handed on from the R that aapt generates.
 */
public class AppResources {

    /**
     * The attribute sets of the custom views (res/values/attrs_utils.xml); each has one attribute,
     * read at index 0.
     */
    public static class Styleable {
        /** toastText: the hint shown on a long click. */
        public static final int[] ToastAbleImageButton = R.styleable.ToastAbleImageButton;
        /** circleBackgroundColor: the colour of the circle drawn behind the image. */
        public static final int[] CircleBackgroundImageView = R.styleable.CircleBackgroundImageView;
    }
}
