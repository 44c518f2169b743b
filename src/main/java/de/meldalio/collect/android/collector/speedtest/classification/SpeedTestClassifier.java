/*
 * Rates a speed test result with a TensorFlow Lite model chosen by network type, or with a
 * rule-based fallback when that model is not available. The constructor tries to load a WiFi
 * interpreter and a cellular interpreter from raw resources, and either one may stay null. A null
 * interpreter routes classification to ClassificationFallback. Classification changes the passed
 * result in place, setting the model id and a Classification constant. On the model path, features
 * are mapped through ClassifierMapper, the interpreter runs, and the highest-scoring class is
 * taken.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.google.common.base.Function;

import app.core.R;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.classification.Classification;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import app.core.Logger;
import org.tensorflow.lite.Interpreter;
import io.reactivex.Single;

public class SpeedTestClassifier {
    public static final int WIFI_MODEL_ID = R.raw.fe_ml_model_wifi_android_v_1_1_0;
    public static final int CELLULAR_MODEL_ID = R.raw.fe_ml_model_cell_android_v_2_0_0;
    private static final int MODEL_OUTPUT_COUNT = 1;
    /**
     * The model emits one row of six scores, so runClassification yields classes 1 to 6.
     */
    private static final int MODEL_OUTPUT_SHAPE = 6;

    private Interpreter mWifiInterpreter;
    private Interpreter mCellularInterpreter;

    private String mWifiModelId;
    private String mCellularModelId;

    public SpeedTestClassifier(Context context) {
        // The models are only loaded when the native TensorFlow Lite library is present
        File file = new File(context.getApplicationInfo().nativeLibraryDir + "/libtensorflowlite_jni.so");
        // Both interpreters are built inside one try. A failure while loading the cellular model
        // therefore leaves the WiFi interpreter in place and the cellular one null.
        if (file.isFile() && file.exists()) {
            try {
                // The entry key is kept as the model id reported with results. The value is the
                // resource id that gets memory-mapped.
                AbstractMap.SimpleEntry<String, Integer> wifiModel =
                        SpeedTestClassifierUtil.getModelIdAndFilePath(context, WIFI_MODEL_ID);
                mWifiModelId = wifiModel.getKey();
                mWifiInterpreter =
                        new Interpreter(loadModelFile(context, wifiModel.getValue()));

                AbstractMap.SimpleEntry<String, Integer> cellularModel =
                        SpeedTestClassifierUtil.getModelIdAndFilePath(context, CELLULAR_MODEL_ID);
                mCellularModelId = cellularModel.getKey();
                mCellularInterpreter =
                        new Interpreter(loadModelFile(context, cellularModel.getValue()));
            } catch (IllegalArgumentException | LinkageError e) {
                Logger.error(e, "Failed to load classifier! Use classification fallback!");
            }
        }
    }

    /**
     * The work runs eagerly when this method is called, not on subscription. The returned Single
     * only wraps the same changed object. Results for other network types are returned untouched.
     */
    public Single<SpeedTestResult> classifyMeasurement(SpeedTestResult testResult) {
        switch (testResult.getNetworkSummary().getNetworkType()) {
            case WIFI:
                classifyMeasurement(testResult, mWifiModelId, mWifiInterpreter, ClassifierMapper::toWifiModelInput);
                break;
            case CELLULAR:
                classifyMeasurement(testResult, mCellularModelId, mCellularInterpreter, ClassifierMapper::toCellularModelInput);
                break;
            default:
                return Single.just(testResult);
        }
        return Single.just(testResult);
    }

    private void classifyMeasurement(SpeedTestResult testResult, String model, Interpreter interpreter,
                                     Function<SpeedTestResult, float[][]> inputMapper) {
        int networkRating;
        if (interpreter != null) {
            testResult.setNetworkRatingModelId(model);
            networkRating = runClassification(interpreter, inputMapper.apply(testResult));
        } else {
            // The fallback id records that no model produced this rating.
            testResult.setNetworkRatingModelId(getFallbackModelId(testResult));
            networkRating = ClassificationFallback.getClassificationFallback(testResult);
        }
        testResult.setClassification(getRatingFromValue(networkRating));
    }

    private String getFallbackModelId(SpeedTestResult testResult) {
        if (testResult.getNetworkSummary().getNetworkType() == NetworkType.WIFI) {
            return "Fallback_Android_WiFi_v1";
        }
        return "Fallback_Android_Cell_v1";
    }

    /**
     * Searches the enum linearly by numeric value; any value with no matching constant becomes
     * UNCLASSIFIED.
     */
    private Classification getRatingFromValue(int classificationFallback) {
        for (Classification rating : Classification.values()) {
            if (rating.getValue() == classificationFallback) {
                return rating;
            }
        }
        return Classification.UNCLASSIFIED;
    }

    private int runClassification(Interpreter interpreter, float[][] data) {

        float[][] classifierOutput = new float[MODEL_OUTPUT_COUNT][MODEL_OUTPUT_SHAPE];

        // There is a single input tensor at index 0, and output tensor 0 is written into
        // classifierOutput, which the interpreter fills in place.
        Object[] inputs = {data};
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, classifierOutput);

        interpreter.runForMultipleInputsOutputs(inputs, outputs);
        return ClassifierMapper.getQualityClassFromOutput(classifierOutput[0]);
    }

    private MappedByteBuffer loadModelFile(Context context, int modelFileResourceId) {
        try (AssetFileDescriptor fileDescriptor =
                     context.getResources().openRawResourceFd(modelFileResourceId);
             FileChannel channel =
                     new FileInputStream(fileDescriptor.getFileDescriptor()).getChannel()) {
            // A raw resource sits inside the APK at an offset, so only the declared slice starting
            // at that offset is mapped, not the whole file.
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            // The mapping stays valid after try-with-resources closes the channel and the
            // descriptor.
            return channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } catch (IOException e) {
            Logger.error(e, "Cannot load classification model!");
            // Rethrown as an unchecked exception so that the constructor's catch sends this
            // classifier down the fallback path.
            throw new IllegalArgumentException();
        }
    }

}
