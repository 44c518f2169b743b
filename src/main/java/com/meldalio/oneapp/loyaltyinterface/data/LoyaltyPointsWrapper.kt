package com.meldalio.oneapp.loyaltyinterface.data

/** The answer of GET loyaltyPoints/{loyaltyMemberId}; no built caller reads its fields. */
class LoyaltyPointsWrapper
