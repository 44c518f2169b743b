/*
 * Builds a CellularRecord snapshot from the TelephonyManager. getCellularRecord walks the cell
 * list and takes the first registered cell. It fills the technology-specific record (GSM, CDMA,
 * WCDMA or LTE), the radio technology, the SIM MCC/MNC and the operator and roaming data. SDK_INT
 * checks leave unset any fields the running Android version cannot supply, and negative cell ids
 * become null. LTE dBm and ASU come from a separate SignalStrength, which getSignalStrength
 * supplies through RxPhoneState as a one-shot Observable. Without coarse location permission or a
 * TelephonyManager, no cells are seen and the record is null.
 */
package de.meldalio.collect.android.collector.context.usecase.network.cellular;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.records.cellular.CdmaRecord;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.cellular.GsmRecord;
import de.meldalio.collect.models.records.cellular.LteRecord;
import de.meldalio.collect.models.records.cellular.RadioTechnologies;
import de.meldalio.collect.models.records.cellular.SimIdentifierRecord;
import de.meldalio.collect.models.records.cellular.WcdmaRecord;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;

/**
 * This class helps you to collect all necessary cellular information.
 */
public class CellularRecordHelper {

    /**
     * Value used when the signal strength cannot be read.
     */
    private static final int SIGNAL_STRENGTH_UNKNOWN = Integer.MAX_VALUE;

    /**
     * Name of an internal field that is read via reflection.
     */
    private static final String BIT_ERROR_RATE = "mBitErrorRate";
    /**
     * Name of an internal field that is read via reflection.
     */
    private static final String SIGNAL_STRENGTH = "mSignalStrength";

    private final Context mContext;

    private final TelephonyManager mTelephonyManager;

    /**
     * Both arguments are stored as given. getCellularRecord tolerates a null TelephonyManager, but
     * isSimCardAbsent and getSignalStrength dereference it directly.
     */
    public CellularRecordHelper(Context context, TelephonyManager telephonyManager) {
        mContext = context;
        mTelephonyManager = telephonyManager;
    }

    /**
     * It should be used to collect cell information for every
     * connection type available for the cellular network (e.g GSM, CDMA, LTE).
     *
     * @return list of cellInfo
     */
    @SuppressLint("MissingPermission")
    private List<CellInfo> getAllCellInfo() {
        // All three conditions must hold. Otherwise the empty list makes getCellularRecord return
        // null without touching the manager again.
        if (isLocationPermissionGranted() && mTelephonyManager != null && mTelephonyManager.getAllCellInfo() != null) {
            return mTelephonyManager.getAllCellInfo();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * It returns the {@link CellularRecord} that describe all available information about cellular.
     *
     * @return cellular record if any otherwise null
     */
    public CellularRecord getCellularRecord(SignalStrength signalStrength) {
        // Only the first registered cell, in list order, is used; unregistered cells are skipped.
        // When no cell is registered, the method returns null.
        for (CellInfo cellInfo : getAllCellInfo()) {
            if (cellInfo.isRegistered()) {
                CellularRecord.Builder builder = new CellularRecord.Builder();
                // For a CellInfo subclass other than the four handled types, no technology record
                // is added and the radio technology becomes UNKNOWN.
                setCellRecords(cellInfo, builder, signalStrength);
                setRadioTechnology(cellInfo, builder);
                setSimIdentifier(builder);
                builder.setNetworkOperator(mTelephonyManager.getNetworkOperatorName());
                builder.setSimOperatorName(mTelephonyManager.getSimOperatorName());
                builder.setRoaming(mTelephonyManager.isNetworkRoaming());
                return builder.build();
            }
        }
        return null;
    }

    private void setSimIdentifier(CellularRecord.Builder builder) {
        // Nothing is added unless the SIM state is READY and the SIM operator string is non-empty.
        if (isSimCardReady()) {
            String networkOperator = mTelephonyManager.getSimOperator();
            SimIdentifierRecord.Builder simIdentifierBuilder = new SimIdentifierRecord.Builder();
            if (!TextUtils.isEmpty(networkOperator)) {
                // The string is MCC followed by MNC: the first three characters give the MCC and
                // the rest the MNC. For example, "12345" gives MCC 123 and MNC 45, and "123045"
                // also gives MNC 45 because parseInt drops the leading zero.
                simIdentifierBuilder.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                simIdentifierBuilder.setMnc(Integer.parseInt(networkOperator.substring(3)));
                builder.setSimIdentifierRecord(simIdentifierBuilder.build());
            }
        }
    }

    private void setRadioTechnology(CellInfo cellInfo, CellularRecord.Builder builder) {
        // The checks run in the same order as setCellRecords, so the technology label matches the
        // record that was set. The four types are distinct subclasses, so at most one branch
        // applies.
        if (cellInfo instanceof CellInfoGsm) {
            builder.setRadioTechnology(RadioTechnologies.GSM);
        } else if (cellInfo instanceof CellInfoCdma) {
            builder.setRadioTechnology(RadioTechnologies.CDMA);
        } else if (cellInfo instanceof CellInfoWcdma) {
            builder.setRadioTechnology(RadioTechnologies.WCDMA);
        } else if (cellInfo instanceof CellInfoLte) {
            builder.setRadioTechnology(RadioTechnologies.LTE);
        } else {
            builder.setRadioTechnology(RadioTechnologies.UNKNOWN);
        }
    }

    /**
     * The SignalStrength argument is only passed on for LTE; the other technologies read their
     * signal values from the CellInfo itself.
     */
    private void setCellRecords(CellInfo cellInfo, CellularRecord.Builder builder, SignalStrength signalStrength) {
        if (cellInfo instanceof CellInfoGsm) {
            setGsmRecord((CellInfoGsm) cellInfo, builder);
        } else if (cellInfo instanceof CellInfoCdma) {
            setCdmaRecord((CellInfoCdma) cellInfo, builder);
        } else if (cellInfo instanceof CellInfoWcdma) {
            setWcdmaRecord((CellInfoWcdma) cellInfo, builder);
        } else if (cellInfo instanceof CellInfoLte) {
            setLteRecord((CellInfoLte) cellInfo, builder, signalStrength);
        }
    }

    private void setLteRecord(CellInfoLte cellInfoLte, CellularRecord.Builder builder, SignalStrength signalStrength) {
        CellIdentityLte lte = cellInfoLte.getCellIdentity();
        CellSignalStrengthLte lteSignalStrength = cellInfoLte.getCellSignalStrength();

        LteRecord.Builder lteBuilder = new LteRecord.Builder();
        LteRecord.LteIdRecord.Builder lteIdRecordBuilder = new LteRecord.LteIdRecord.Builder();
        LteRecord.LteSignalRecord.Builder signalBuilder = new LteRecord.LteSignalRecord.Builder();

        // EARFCN is read only from API 24 (N); on older devices it stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lteIdRecordBuilder.setEarfcn(lte.getEarfcn());
        }
        // From API 28 (P), MCC and MNC are read as strings, and a null string becomes a null
        // value. Earlier versions use the int getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lteIdRecordBuilder.setMcc(getIntegerFromString(lte.getMccString()));
            lteIdRecordBuilder.setMnc(getIntegerFromString(lte.getMncString()));
        } else {
            lteIdRecordBuilder.setMcc(lte.getMcc());
            lteIdRecordBuilder.setMnc(lte.getMnc());
        }
        // A negative cell identity is stored as null; TAC and PCI are copied as reported.
        lteIdRecordBuilder.setCi(cidNotNegativeOrNull(lte.getCi()));
        lteIdRecordBuilder.setTac(lte.getTac());
        lteIdRecordBuilder.setPci(lte.getPci());
        lteBuilder.setIdRecord(lteIdRecordBuilder.build());

        // RSRP, RSRQ, RSSNR and CQI are read only from API 26 (O); below that the signal record
        // lacks them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            signalBuilder.setRsrp(lteSignalStrength.getRsrp());
            signalBuilder.setRsrq(lteSignalStrength.getRsrq());
            signalBuilder.setRssnr(lteSignalStrength.getRssnr());
            signalBuilder.setCqi(lteSignalStrength.getCqi());
        }
        signalBuilder.setTimingAdvance(lteSignalStrength.getTimingAdvance());
        // ASU and dBm come from the separate SignalStrength via reflection, not from the CellInfo.
        // A null or unsupported SignalStrength therefore yields 255 and Integer.MAX_VALUE here.
        signalBuilder.setAsuLevel(getLteAsuLevel(signalStrength));
        signalBuilder.setSignalLevel(lteSignalStrength.getLevel());
        signalBuilder.setDbm(getLteDbm(signalStrength));
        lteBuilder.setSignalRecord(signalBuilder.build());
        builder.setLteRecord(lteBuilder.build());
    }

    /**
     * RxPhoneState prepares a looper on the subscribing thread and loops on it, so each
     * subscription gets a new thread. Results are observed on the main thread.
     */
    public Observable<SignalStrength> getSignalStrength() {
        // RxPhoneState emits one value and completes, so each subscription yields a single reading
        // usable as the signalStrength argument of getCellularRecord.
        return RxPhoneState.create(mTelephonyManager)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getLteDbm is not part of the public SDK, so it is called by reflection. Any failure,
     * including a null signalStrength, yields SIGNAL_STRENGTH_UNKNOWN (Integer.MAX_VALUE).
     */
    private int getLteDbm(SignalStrength signalStrength) {
        try {
            // A null return also ends in the catch, because unboxing the null Integer to int
            // throws.
            return (Integer) SignalStrength.class.getMethod("getLteDbm").invoke(signalStrength);
        } catch (Throwable ignored) {
            return SIGNAL_STRENGTH_UNKNOWN;
        }
    }

    private int getLteAsuLevel(SignalStrength signalStrength) {
        // ASU = dbm + 140. if dbm ==  Integer.MAX_VALUE, it means ASU is not valid
        int dbm = getLteDbm(signalStrength);
        // For example, dBm -100 gives ASU 40 and dBm -140 gives 0. The unknown marker maps to 255
        // rather than adding 140 to Integer.MAX_VALUE, which would overflow.
        return dbm == Integer.MAX_VALUE ? 0xff : dbm + 140;
    }

    private void setWcdmaRecord(CellInfoWcdma cellInfoWcdma, CellularRecord.Builder builder) {
        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();

        WcdmaRecord.Builder wcdmaBuilder = new WcdmaRecord.Builder();
        WcdmaRecord.WcdmaIdRecord.Builder idRecordBuilder = new WcdmaRecord.WcdmaIdRecord.Builder();
        WcdmaRecord.WcdmaSignalRecord.Builder signalRecordBuilder = new WcdmaRecord.WcdmaSignalRecord.Builder();

        // Uses the same version split as LTE: string MCC/MNC from API 28 and int getters before
        // that. UARFCN is read only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            idRecordBuilder.setMcc(getIntegerFromString(cellIdentityWcdma.getMccString()));
            idRecordBuilder.setMnc(getIntegerFromString(cellIdentityWcdma.getMncString()));
        } else {
            idRecordBuilder.setMcc(cellIdentityWcdma.getMcc());
            idRecordBuilder.setMnc(cellIdentityWcdma.getMnc());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            idRecordBuilder.setUarfcn(cellIdentityWcdma.getUarfcn());
        }
        // PSC and LAC are copied as reported; only the cell id is normalised.
        idRecordBuilder.setPsc(cellIdentityWcdma.getPsc());
        idRecordBuilder.setCid(cidNotNegativeOrNull(cellIdentityWcdma.getCid()));
        idRecordBuilder.setLac(cellIdentityWcdma.getLac());
        wcdmaBuilder.setIdRecord(idRecordBuilder.build());

        // All WCDMA signal values come from the CellInfo; unlike LTE, no SignalStrength is
        // involved.
        signalRecordBuilder.setAsuLevel(cellSignalStrengthWcdma.getAsuLevel());
        signalRecordBuilder.setDbm(cellSignalStrengthWcdma.getDbm());
        signalRecordBuilder.setLevel(cellSignalStrengthWcdma.getLevel());
        wcdmaBuilder.setSignalRecord(signalRecordBuilder.build());
        builder.setWcdmaRecord(wcdmaBuilder.build());
    }

    private void setCdmaRecord(CellInfoCdma cellInfoCdma, CellularRecord.Builder builder) {
        CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
        CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();

        CdmaRecord.Builder cdmaBuilder = new CdmaRecord.Builder();
        CdmaRecord.CdmaIdRecord.Builder idRecordBuilder = new CdmaRecord.CdmaIdRecord.Builder();
        CdmaRecord.CdmaSignalRecord.Builder signalRecordBuilder = new CdmaRecord.CdmaSignalRecord.Builder();

        // CDMA needs no SDK_INT checks. Its identity is the base station, network and system ids
        // plus the cell's reported latitude and longitude.
        idRecordBuilder.setBaseStationId(cellIdentityCdma.getBasestationId());
        idRecordBuilder.setNetworkId(cellIdentityCdma.getNetworkId());
        idRecordBuilder.setSystemId(cellIdentityCdma.getSystemId());
        // The raw latitude and longitude values are wrapped in a model Location with no conversion
        // here, then mapped by CoreMapperUtil.
        idRecordBuilder.setLocation(CoreMapperUtil.toCoreLocation(new Location(cellIdentityCdma.getLatitude(),
                cellIdentityCdma.getLongitude())));
        cdmaBuilder.setIdRecord(idRecordBuilder.build());

        signalRecordBuilder.setAsuLevel(cellSignalStrengthCdma.getAsuLevel());
        signalRecordBuilder.setCdmaDbm(cellSignalStrengthCdma.getCdmaDbm());
        signalRecordBuilder.setCdmaEcio(cellSignalStrengthCdma.getCdmaEcio());
        signalRecordBuilder.setCdmaLevel(cellSignalStrengthCdma.getCdmaLevel());
        signalRecordBuilder.setDbm(cellSignalStrengthCdma.getDbm());
        signalRecordBuilder.setEvdoDbm(cellSignalStrengthCdma.getEvdoDbm());
        signalRecordBuilder.setEvdoLevel(cellSignalStrengthCdma.getEvdoLevel());
        signalRecordBuilder.setEvdoSnr(cellSignalStrengthCdma.getEvdoSnr());
        signalRecordBuilder.setLevel(cellSignalStrengthCdma.getLevel());
        signalRecordBuilder.setEvdoEcio(cellSignalStrengthCdma.getEvdoEcio());
        cdmaBuilder.setSignalRecord(signalRecordBuilder.build());
        builder.setCdmaRecord(cdmaBuilder.build());
    }

    private void setGsmRecord(CellInfoGsm cellInfoGsm, CellularRecord.Builder builder) {
        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();

        GsmRecord.Builder gsmRecordBuilder = new GsmRecord.Builder();
        GsmRecord.GsmIdRecord.Builder idRecordBuilder = new GsmRecord.GsmIdRecord.Builder();
        GsmRecord.GsmSignalRecord.Builder signalRecordBuilder = new GsmRecord.GsmSignalRecord.Builder();

        // MCC/MNC follow the API 28 string split, and ARFCN and BSIC need API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            idRecordBuilder.setMcc(getIntegerFromString(cellIdentityGsm.getMccString()));
            idRecordBuilder.setMnc(getIntegerFromString(cellIdentityGsm.getMncString()));
        } else {
            idRecordBuilder.setMcc(cellIdentityGsm.getMcc());
            idRecordBuilder.setMnc(cellIdentityGsm.getMnc());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            idRecordBuilder.setArfcn(cellIdentityGsm.getArfcn());
            idRecordBuilder.setBsic(cellIdentityGsm.getBsic());
        }
        idRecordBuilder.setLac(cellIdentityGsm.getLac());
        idRecordBuilder.setCid(cidNotNegativeOrNull(cellIdentityGsm.getCid()));
        gsmRecordBuilder.setIdRecord(idRecordBuilder.build());

        signalRecordBuilder.setAsuLevel(cellSignalStrengthGsm.getAsuLevel());
        signalRecordBuilder.setLevel(cellSignalStrengthGsm.getLevel());
        signalRecordBuilder.setDbm(cellSignalStrengthGsm.getDbm());
        // Bit error rate is read only from API 29 (Q) and timing advance only from API 26 (O);
        // otherwise they stay unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            signalRecordBuilder.setBitErrorRate(cellSignalStrengthGsm.getBitErrorRate());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            signalRecordBuilder.setTimingAdvance(cellSignalStrengthGsm.getTimingAdvance());
        }

        gsmRecordBuilder.setSignalRecord(signalRecordBuilder.build());
        builder.setGsmRecord(gsmRecordBuilder.build());
    }

    /**
     * Any negative id becomes null, so -1 gives null. Zero and every positive value, however
     * large, pass through unchanged.
     */
    private Integer cidNotNegativeOrNull(int cid) {
        if (cid < 0)
            return null;
        else
            return cid;
    }

    /**
     * Null stays null; otherwise Integer.valueOf parses the digits, so "001" gives 1. A
     * non-numeric string throws NumberFormatException out of the record builders.
     */
    private static Integer getIntegerFromString(String number) {
        if (number == null)
            return null;
        else
            return Integer.valueOf(number);
    }

    /**
     * It returns the value of an internal field, read via reflection.
     *
     * @param object    object instance
     * @param fieldName field's name
     * @return value of required field
     */
    private static Integer getIntegerField(Object object, String fieldName) {
        try {
            // getDeclaredField searches only the runtime class, not its superclasses. A field
            // declared in a parent class therefore gives NoSuchFieldException, which is logged and
            // returned as null. A non-Integer value throws ClassCastException, which is not
            // caught.
            Field signalStrengthField = object.getClass().getDeclaredField(fieldName);
            signalStrengthField.setAccessible(true);
            return (Integer) signalStrengthField.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
            return null;
        }
    }

    private boolean isLocationPermissionGranted() {
        // Only coarse location is checked; getAllCellInfo reads cells only when it is granted.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return {@code true} in case sim card is not present
     */
    public boolean isSimCardAbsent() {
        // The SIM state is read afresh on each call. Any state other than ABSENT, including an
        // unknown state, returns false.
        return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * @return {@code true} in case sim card is ready
     */
    private boolean isSimCardReady() {
        return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
