package app.core;

import com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity;

public final class DataTransferHostActivityMembersInjector implements MembersInjector<DataTransferHostActivity> {
    public static void injectPhoneNumberTool(DataTransferHostActivity dataTransferHostActivity, PhoneNumberTool phoneNumberTool) {
        dataTransferHostActivity.mPhoneNumberTool = phoneNumberTool;
    }

    /**
     * The IServiceBuilder argument is stored in the field named mServiceBuilder. Both setters
     * assign without a null check.
     */
    public static void injectServiceBuilder(DataTransferHostActivity dataTransferHostActivity, IServiceBuilder serviceNavigator) {
        dataTransferHostActivity.mServiceBuilder = serviceNavigator;
    }
}
