/*
 * Members injector whose static helper assigns a ConsentScreenBuilder to
 * LegalDocumentsListActivity's mSettingBuilder field, replacing whatever it held.
 */
package app.core;

import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

public final class LegalDocumentsListActivityInjector implements MembersInjector<LegalDocumentsListActivity> {
    public static void injectSettingBuilder(LegalDocumentsListActivity legalDocumentsListActivity, ConsentScreenBuilder consentScreenBuilder) {
        legalDocumentsListActivity.mSettingBuilder = consentScreenBuilder;
    }
}
