package com.meldalio.oneapp.core.data.cms;

/** The gift icon of the home screen's header: whether it shows, and the deep link it opens. */
public interface IGiftOptions {

    boolean displayGiftIcon();

    String giftIconDeepLink();
}
