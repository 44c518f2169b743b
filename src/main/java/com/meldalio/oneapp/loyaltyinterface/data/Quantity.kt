package com.meldalio.oneapp.loyaltyinterface.data

/** An amount of a loyalty balance and its unit ("points" or a currency). */
class Quantity(val balance: Float, val unit: String)
