/*
 * Hosts the web shop screen: after injection it builds an EShopNavigator, a StreamRepository over
 * the builder's stream and an EShopPresenter, all tied to this activity as the view. getUrl
 * exposes the "url" intent extra, showFragment swaps a fragment into the container, and
 * setProgressVisible toggles a progress bar that is looked up once and cached. Each lifecycle
 * override reports to Dynatrace's Callback before delegating to the base class. The nested
 * FooterValueSetter forwards bound values to a footer item.
 */
package com.meldalio.oneapp.eshop.components.webshop

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.dynatrace.android.callback.Callback
import app.core.R
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import java.util.HashMap
import app.core.ServiceLocator
import app.core.EShopComponent
import app.core.EShopContract
import app.core.EShopNavigator
import app.core.EShopPresenter
import app.core.EshopBuilder
import app.core.EshopBuilderApi
import javax.inject.Inject
import app.core.StreamRepository
import app.core.ValueBinder

class EShopActivity : BaseActivity<EShopContract.Presenter>(), EShopContract.View2 {

  @Inject
  lateinit var mBuilder: EshopBuilderApi

  override fun setView() {
    setContentView(2131492974)
  }

  override fun initPresenter() {
    (ServiceLocator.getComponent() as EShopComponent).inject(this)
    // The injected API is cast to EshopBuilder to reach its stream; any other implementation
    // throws ClassCastException here.
    val builder : EshopBuilder = mBuilder as EshopBuilder
    val view : EShopContract.View2 = this

    val viewContext : Context = view.viewContext
    val navigator : EShopContract.Navigator = EShopNavigator(viewContext, builder)

    val stream : IServiceModelStream = builder.stream
    val dataSource : EShopContract.DataSource = StreamRepository(stream)

    val presenter : EShopPresenter = EShopPresenter(view, navigator, dataSource)
    // Must run after inject above, since mBuilder is lateinit and reading it earlier throws.
    view.setPresenter(presenter)
  }


  override fun getUrl(): String {
    // Throws a NullPointerException if the activity was started without a "url" extra.
    return intent.getStringExtra("url")!!
  }

  /**
   * The progress bar is hidden before the transaction, which replaces any fragment already in
   * R.id.container; commit only schedules the change.
   */
  override fun showFragment(fragment: Fragment) {
    (progressBar as ProgressBar).visibility = View.GONE
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.replace(R.id.container, fragment)
    fragmentTransaction.commit()
  }

  override fun setProgressVisible(visible: Boolean) {
    (progressBar as ProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Returning true marks the back key as consumed, so the base class does not handle it a second
   * time.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) { onBackPressed(); return true }
    // Back is routed to onBackPressed and reported as consumed; other keys go to the base class.
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Caches the progress_bar lookup by id; a missing view is stored as null and looked up again
   * next time, and the ProgressBar casts at the call sites then throw.
   */
  private val progressBar : View?
    get() {
      if(viewCache == null) {
        viewCache = HashMap()
      }
      var result : View? = viewCache!![app.core.R.id.progress_bar]
      if(result == null) {
        result = findViewById(app.core.R.id.progress_bar)
        viewCache!![app.core.R.id.progress_bar] = result
      }
      return result
    }

  /**
   * Stays null until the first progressBar access creates it.
   */
  private var viewCache : HashMap<Int, View?>? = null

  public override fun onCreate(bundle: Bundle?) {
    Callback.onCreate(this)
    super.onCreate(bundle)
  }

  public override fun onDestroy() {
    Callback.onDestroy(this)
    super.onDestroy()
  }

  public override fun onPause() {
    Callback.onPause(this)
    super.onPause()
  }

  public override fun onPostCreate(bundle: Bundle?) {
    Callback.onPostCreate(this)
    super.onPostCreate(bundle)
  }

  public override fun onPostResume() {
    Callback.onPostResume(this)
    super.onPostResume()
  }

  public override fun onRestart() {
    Callback.onRestart(this)
    super.onRestart()
  }

  public override fun onResume() {
    Callback.onResume(this)
    super.onResume()
  }

  public override fun onStart() {
    Callback.onStart(this)
    super.onStart()
  }

  public override fun onStop() {
    Callback.onStop(this)
    super.onStop()
  }

  /**
   * The only public constructor takes the footer, so the lateinit field is always set before
   * setValue forwards a value to it.
   */
  class FooterValueSetter private constructor() : ValueBinder.ValueListener {

    private lateinit var footer: ListItemWithHeaderAndFooter

    constructor(footer: ListItemWithHeaderAndFooter) : this() {
      this.footer = footer
    }

    override fun setValue(value: CharSequence?) {
      footer.setValue(value)
    }
  }
}
