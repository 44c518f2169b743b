package com.meldalio.oneapp.cms.data.entity.modules.gdc;

import com.meldalio.oneapp.core.data.cms.IInternalToolSettings;

/** The internal tool block of the CMS configuration's GDC settings ("gdcSettings" / "internalToolSetting"). */
public class InternalToolSettings implements IInternalToolSettings {
}
