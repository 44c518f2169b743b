package com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.chat

import com.meldalio.oneapp.livechatinterface.cms.IGenesysSurvey

/** The Genesys chat's post-chat survey section ("survey" of "genesys"). */
class GenesysSurvey : IGenesysSurvey {
    private var enabled: Boolean? = false
    private var surveyWebUrl: String? = null

    override fun isEnabled(): Boolean = enabled ?: false

    override fun surveyWebUrl(): String? = surveyWebUrl
}
