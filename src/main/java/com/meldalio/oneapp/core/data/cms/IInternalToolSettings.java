package com.meldalio.oneapp.core.data.cms;

/**
 * The internal tool settings of the CMS's GDC block.
 */
public interface IInternalToolSettings {
}
