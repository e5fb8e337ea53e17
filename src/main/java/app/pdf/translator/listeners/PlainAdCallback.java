package app.pdf.translator.listeners;

import c.d.b.a.a.b_2;

/**
 * Every override does nothing, and the constructor argument is not kept.
 */
public class PlainAdCallback extends b_2
{
	public PlainAdCallback(InterstitialAdActivity interstitialAdActivity)
	{

	}

	@Override
	public void a()
	{

	}

	@Override
	public void d()
	{

	}

	@Override
	public void a(int i)
	{

	}
}
