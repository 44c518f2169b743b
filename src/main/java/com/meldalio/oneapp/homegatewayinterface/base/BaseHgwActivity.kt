package com.meldalio.oneapp.homegatewayinterface.base

import app.core.MvpPresenter
import com.meldalio.oneapp.core.base.BaseActivity

/** Base of the home router's cloud screens (a home's devices and a device's details). */
abstract class BaseHgwActivity<P : MvpPresenter> : BaseActivity<P>()
