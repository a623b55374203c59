/*
 * Implements every callback of the Woobi event listener interface with an empty body, so
 * initialization, error and show or close events reported through it are received and ignored.
 */
package com.daltabex.rewardscash.listeners;

import com.woobi.WoobiError;
import com.woobi.WoobiEventListener;

/**
 * Passing an instance where a listener is needed meets the interface without reacting to anything;
 * to act on an event, fill in the matching method.
 */
public class WoobiListener implements WoobiEventListener{

	@Override
	public void onInitialized()
	{
	}

	@Override
	public void onError(WoobiError woobiError)
	{
	}

	@Override
	public void onShowOffers()
	{
	}

	@Override
	public void onCloseOffers()
	{
	}

	@Override
	public void onShowPopup()
	{
	}

	@Override
	public void onClosePopup()
	{
	}

	@Override
	public void onShowWoobiBoard()
	{
	}

	@Override
	public void onCloseWoobiBoard()
	{
	}

	@Override
	public void onShowWoobProDialog()
	{
	}

	@Override
	public void onCloseWoobProDialog()
	{
	}

	@Override
	public void onShowCarousel()
	{
	}

	@Override
	public void onCloseCarousel()
	{
	}

	@Override
	public void onShowSplash()
	{
	}

	@Override
	public void onCloseSplash()
	{
	}

	@Override
	public void onShowDisplay()
	{
	}

	@Override
	public void onCloseDisplay()
	{
	}

	@Override
	public void onShowVidget()
	{
	}

	@Override
	public void onCloseVidget()
	{
	}

}
