package com.woobi;

/**
 * Stand-in for the Woobi offer-wall SDK's event listener, which no registry here serves: the
 * callbacks that the app's WoobiListener overrides.
 */
public interface WoobiEventListener {
    void onInitialized();

    void onError(WoobiError woobiError);

    void onShowOffers();

    void onCloseOffers();

    void onShowPopup();

    void onClosePopup();

    void onShowWoobiBoard();

    void onCloseWoobiBoard();

    void onShowWoobProDialog();

    void onCloseWoobProDialog();

    void onShowCarousel();

    void onCloseCarousel();

    void onShowSplash();

    void onCloseSplash();

    void onShowDisplay();

    void onCloseDisplay();

    void onShowVidget();

    void onCloseVidget();
}
