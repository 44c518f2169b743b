/*
 * Carries the details of one error as an immutable value built through Builder. The case, id,
 * numeric code, message, description and user name can be set in any order. build() hands them to
 * the private constructor, and getters read them back. Unlike the record classes, it has no Gson
 * key annotations, and toString() prints every field on one line.
 */
package de.meldalio.collect.models.triggers;

import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;

import com.google.common.base.MoreObjects;

public class ErrorMessagePayload {

  private final ErrorCase mErrCase;
  private final ErrorId mErrId;
  private final Integer mErrCode;
  private final String mErrMessage;
  private final String mErrDescription;
  private final String mUserName;

  private ErrorMessagePayload(ErrorCase errCase,
      ErrorId errId,
      Integer errCode,
      String errMessage,
      String errDescription,
      String userName) {
    mErrCase = errCase;
    mErrId = errId;
    mErrCode = errCode;
    mErrMessage = errMessage;
    mErrDescription = errDescription;
    mUserName = userName;
  }

  public ErrorCase getErrCase() {
    return mErrCase;
  }

  public ErrorId getErrId() {
    return mErrId;
  }

  public Integer getErrCode() {
    return mErrCode;
  }

  public String getErrMessage() {
    return mErrMessage;
  }

  public String getErrDescription() {
    return mErrDescription;
  }

  public String getUserName() {
    return mUserName;
  }

  /**
   * Guava's helper prints each field, including nulls. For example, a payload with only code 7 set
   * prints ErrorMessagePayload{errCase=null, errId=null, errCode=7, errMessage=null,
   * errDescription=null, userName=null}. The labels here drop the m prefix.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper(getClass().getSimpleName())
        .add("errCase", mErrCase)
        .add("errId", mErrId)
        .add("errCode", mErrCode)
        .add("errMessage", mErrMessage)
        .add("errDescription", mErrDescription)
        .add("userName", mUserName)
        .toString();
  }

  /**
   * Every setter accepts null and the last value set wins. build() performs no checks, so a
   * payload can come out with any or all fields null.
   */
  public static final class Builder {

    private ErrorCase mErrCase;
    private ErrorId mErrId;
    private Integer mErrCode;
    private String mErrMessage;
    private String mErrDescription;
    private String mUserName;

    public Builder() {
    }

    public final Builder setErrCase(ErrorCase errCase) {
      mErrCase = errCase;
      return this;
    }

    public final Builder setErrId(ErrorId errId) {
      mErrId = errId;
      return this;
    }

    public final Builder setErrCode(Integer errCode) {
      mErrCode = errCode;
      return this;
    }

    public final Builder setErrMessage(String errMessage) {
      mErrMessage = errMessage;
      return this;
    }

    public final Builder setErrDescription(String errDescription) {
      mErrDescription = errDescription;
      return this;
    }

    public final Builder setUserName(String userName) {
      mUserName = userName;
      return this;
    }

    public final ErrorMessagePayload build() {
      return new ErrorMessagePayload(
          mErrCase,
          mErrId,
          mErrCode,
          mErrMessage,
          mErrDescription,
          mUserName);
    }
  }
}
