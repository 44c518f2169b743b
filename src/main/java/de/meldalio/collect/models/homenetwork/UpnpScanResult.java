/*
 * Holds the description of one UPnP device (address, type, maker, model details, names and service
 * list) for Gson output under short JSON keys. Instances come only from the nested Builder: set
 * any fields, then call build, which hands all twelve values to the private constructor. Fields
 * are final, and any left unset stay null, which Gson omits by default.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UpnpScanResult {

    @SerializedName("ip")
    private final String mIp;

    @SerializedName("dty")
    private final String mDeviceType;

    @SerializedName("man")
    private final String mManufacturer;

    @SerializedName("mau")
    private final String mManufacturerUrl;

    @SerializedName("mna")
    private final String mModelName;

    @SerializedName("mnu")
    private final String mModelNumber;

    @SerializedName("fna")
    private final String mFriendlyName;

    @SerializedName("sn")
    private final String mSerialNumber;

    @SerializedName("mde")
    private final String mModelDescription;

    @SerializedName("mur")
    private final String mModelWebsite;

    @SerializedName("udn")
    private final String mUniqueDeviceName;

    /**
     * Written as a JSON array of strings.
     */
    @SerializedName("ser")
    private final List<String> mProvidedServices;

    /**
     * Parameter order differs from field order (friendlyName is third here but seventh among the
     * fields); eleven are Strings, so a reordered argument compiles and lands in the wrong field,
     * which means this signature and build must change together.
     */
    private UpnpScanResult(String ip,
                           String deviceType,
                           String friendlyName,
                           String manufacturer,
                           String manufacturerUrl,
                           String modelDescription,
                           String modelName,
                           String modelNumber,
                           String modelWebsite,
                           String serialNumber,
                           String uniqueDeviceName,
                           List<String> providedServices) {
        mIp = ip;
        mDeviceType = deviceType;
        mFriendlyName = friendlyName;
        mManufacturer = manufacturer;
        mManufacturerUrl = manufacturerUrl;
        mModelDescription = modelDescription;
        mModelName = modelName;
        mModelNumber = modelNumber;
        mModelWebsite = modelWebsite;
        mSerialNumber = serialNumber;
        mUniqueDeviceName = uniqueDeviceName;
        // The services list is kept by reference, so changes the caller makes afterward appear in
        // getProvidedServices and in the JSON.
        mProvidedServices = providedServices;
    }

    /**
     * Getters return stored values as they are, null for anything the Builder never set.
     */
    public final String getIp() {
        return mIp;
    }

    public final String getDeviceType() {
        return mDeviceType;
    }

    public final String getFriendlyName() {
        return mFriendlyName;
    }

    public final String getManufacturer() {
        return mManufacturer;
    }

    public final String getManufacturerUrl() {
        return mManufacturerUrl;
    }

    public final String getModelDescription() {
        return mModelDescription;
    }

    public final String getModelName() {
        return mModelName;
    }

    public final String getModelNumber() {
        return mModelNumber;
    }

    public final String getModelWebsite() {
        return mModelWebsite;
    }

    public final String getSerialNumber() {
        return mSerialNumber;
    }

    public final String getUniqueDeviceName() {
        return mUniqueDeviceName;
    }

    public final List<String> getProvidedServices() {
        return mProvidedServices;
    }

    /**
     * Builder fields are package-private, so code in this package can also assign them directly
     * without the setters.
     */
    public static class Builder {
        String mIp;
        String mDeviceType;
        String mManufacturer;
        String mManufacturerUrl;
        String mModelName;
        String mModelNumber;
        String mFriendlyName;
        String mSerialNumber;
        String mModelDescription;
        String mModelWebsite;
        String mUniqueDeviceName;
        List<String> mProvidedServices;

        /**
         * All fields start null.
         */
        public Builder() {

        }

        /**
         * Each setter replaces the value and returns this for chaining, so calling one twice keeps
         * the last value.
         */
        public Builder setIp(String ip) {
            mIp = ip;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            mDeviceType = deviceType;
            return this;
        }

        public Builder setFriendlyName(String friendlyName) {
            mFriendlyName = friendlyName;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            mManufacturer = manufacturer;
            return this;
        }

        public Builder setManufacturerUrl(String manufacturerUrl) {
            mManufacturerUrl = manufacturerUrl;
            return this;
        }

        public Builder setModelDescription(String modelDescription) {
            mModelDescription = modelDescription;
            return this;
        }

        public Builder setModelName(String modelName) {
            mModelName = modelName;
            return this;
        }

        public Builder setModelNumber(String modelNumber) {
            mModelNumber = modelNumber;
            return this;
        }

        public Builder setModelWebsite(String modelWebsite) {
            mModelWebsite = modelWebsite;
            return this;
        }

        public Builder setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
            return this;
        }

        public Builder setUniqueDeviceName(String uniqueDeviceName) {
            mUniqueDeviceName = uniqueDeviceName;
            return this;
        }

        /**
         * Stores the list reference; the built result shares it, and so does any further result
         * built from this builder.
         */
        public Builder setProvidedServices(List<String> providedServices) {
            mProvidedServices = providedServices;
            return this;
        }

        /**
         * Passes values in the constructor's parameter order, not field order; build may be called
         * more than once, giving separate results with the same values.
         */
        public UpnpScanResult build() {
            return new UpnpScanResult(
                    mIp,
                    mDeviceType,
                    mFriendlyName,
                    mManufacturer,
                    mManufacturerUrl,
                    mModelDescription,
                    mModelName,
                    mModelNumber,
                    mModelWebsite,
                    mSerialNumber,
                    mUniqueDeviceName,
                    mProvidedServices
            );
        }
    }

}
