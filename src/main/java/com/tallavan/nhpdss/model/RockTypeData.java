/*
 * A record for one rock type, holding aquifer names, an age, three percentage values, timestamps,
 * a source and a sync flag, which can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two lists must stay aligned, or each
 * later field receives a neighbour's value. The percentages and timestamps are kept as text, with
 * no parsing or checks.
 */
package com.tallavan.nhpdss.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RockTypeData implements Parcelable {
    private int id;
    private String pAquifer;
    private String code;
    private String mAquiferName;
    private String age;
    private String recommendedPercentage;
    private String minimumPercentage;
    private String maximumPercentage;
    private String createdAt;
    private String updatedAt;
    private String source;
    private boolean isSync;


    /**
     * The no-argument constructor leaves id at 0, isSync false and every string null, ready to be
     * filled in through the setters.
     */
    public RockTypeData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, ten strings, then one byte.
     * Adding, removing or reordering a field means changing both methods at the same position.
     */
    protected RockTypeData(Parcel in) {
        id = in.readInt();
        pAquifer = in.readString();
        code = in.readString();
        mAquiferName = in.readString();
        age = in.readString();
        recommendedPercentage = in.readString();
        minimumPercentage = in.readString();
        maximumPercentage = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        source = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false; on reading, any non-zero byte
        // becomes true.
        isSync = in.readByte() != 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<RockTypeData> CREATOR = new Creator<RockTypeData>() {
        @Override
        public RockTypeData createFromParcel(Parcel in) {
            return new RockTypeData(in);
        }

        @Override
        public RockTypeData[] newArray(int size) {
            return new RockTypeData[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPAquifer() {
        return pAquifer;
    }

    public void setPAquifer(String pAquifer) {
        this.pAquifer = pAquifer;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMAquiferName() {
        return mAquiferName;
    }

    public void setMAquiferName(String mAquiferName) {
        this.mAquiferName = mAquiferName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRecommendedPercentage() {
        return recommendedPercentage;
    }

    public void setRecommendedPercentage(String recommendedPercentage) {
        this.recommendedPercentage = recommendedPercentage;
    }

    public String getMinimumPercentage() {
        return minimumPercentage;
    }

    public void setMinimumPercentage(String minimumPercentage) {
        this.minimumPercentage = minimumPercentage;
    }

    public String getMaximumPercentage() {
        return maximumPercentage;
    }

    public void setMaximumPercentage(String maximumPercentage) {
        this.maximumPercentage = maximumPercentage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    @Override
    public String toString() {
        // The label reads RockTypeTable rather than the class name, so log searches must use that
        // text; a null string prints as 'null' inside the quotes.
        return "RockTypeTable(" +
                "id=" + id +
                ", pAquifer='" + pAquifer + '\'' +
                ", code='" + code + '\'' +
                ", mAquiferName='" + mAquiferName + '\'' +
                ", age='" + age + '\'' +
                ", recommendedPercentage='" + recommendedPercentage + '\'' +
                ", minimumPercentage='" + minimumPercentage + '\'' +
                ", maximumPercentage='" + maximumPercentage + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", source='" + source + '\'' +
                ", isSync=" + isSync +
                ')';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pAquifer);
        dest.writeString(code);
        dest.writeString(mAquiferName);
        dest.writeString(age);
        dest.writeString(recommendedPercentage);
        dest.writeString(minimumPercentage);
        dest.writeString(maximumPercentage);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(source);
        dest.writeByte((byte) (isSync ? 1 : 0));
    }
}
