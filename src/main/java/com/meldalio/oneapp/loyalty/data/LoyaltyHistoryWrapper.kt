package com.meldalio.oneapp.loyalty.data

/** The answer of GET loyaltyHistory/{loyaltyMemberId}; no built caller reads its fields. */
class LoyaltyHistoryWrapper
