package com.meldalio.oneapp.cmsinterface.cmsFormResponse;

/**
 * A form configured in the CMS form builder.
 */
public class CmsFormResponse {
}
