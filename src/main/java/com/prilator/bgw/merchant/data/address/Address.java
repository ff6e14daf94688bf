/*
 * Models an address for data-bound forms and lists. Most setters store their field and call
 * notifyPropertyChanged so bound views refresh. The class travels between components as a
 * Parcelable, shows reArea as a flow-layout tag, can be filled from a Store and is grouped in
 * lists through AddressSection. getMockAddress and setMockAddress convert between the province,
 * city and district fields and one dot-separated string.
 */
package com.prilator.bgw.merchant.data.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prilator.bgw.merchant.data.SectionModel;
import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.BaseFlowLayout;

public class Address extends BaseObservable implements Parcelable, BaseFlowLayout.IFlowObject {
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    private String addressId;
    private String userPhoneNum;
    private String name;
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String district;
    private String reArea;
    private String userAddress;
    private String postcode;
    private String isDefault;
    private String label;
    private String snippet;
    /**
     * -1 is the value when no gender was set; the Parcel constructor overwrites it with the
     * written int.
     */
    private int gender = -1;
    private boolean isSelected;
    private String status;

    /**
     * Cached result of getMockAddress. Each call to that getter rebuilds it, so a value stored by
     * setMockAddress lasts only until the next get.
     */
    private String mockAddress;

    /**
     * Sets only the six location fields; id, name and phone stay null.
     */
    public Address(String province, String city, String district, String reArea, String lng, String lat) {
        this.district = district;
        this.city = city;
        this.lng = lng;
        this.province = province;
        this.lat = lat;
        this.reArea = reArea;
    }

    public Address() {

    }

    /**
     * Blanks the location fields to empty strings, not null, and keeps id, name and phone. Each
     * setter fires its change notice.
     */
    public void clear() {
        this.setLat("");
        this.setLng("");
        this.setProvince("");
        this.setCity("");
        this.setDistrict("");
        this.setReArea("");
        this.setUserAddress("");
    }

    /**
     * Copies the id, contact details and location from m, firing a notice per field. isDefault,
     * postcode, label, snippet, gender, selection and status keep their current values. A null m
     * changes nothing.
     */
    public void copy(Address m) {
        if (m == null) return;
        this.setAddressId(m.getAddressId());
        this.setName(m.getName());
        this.setUserPhoneNum(m.getUserPhoneNum());
        this.setLat(m.getLat());
        this.setLng(m.getLng());
        this.setProvince(m.getProvince());
        this.setCity(m.getCity());
        this.setDistrict(m.getDistrict());
        this.setReArea(m.getReArea());
        this.setUserAddress(m.getUserAddress());
    }

    /**
     * Copies only the seven location fields, so the id, name, phone and all other fields stay as
     * they are. A null m changes nothing.
     */
    public void copyAddressOnly(Address m) {
        if (m == null) return;
        this.setLat(m.getLat());
        this.setLng(m.getLng());
        this.setProvince(m.getProvince());
        this.setCity(m.getCity());
        this.setDistrict(m.getDistrict());
        this.setReArea(m.getReArea());
        this.setUserAddress(m.getUserAddress());
    }

    /**
     * Reads the values in the exact order writeToParcel writes them, which differs from the field
     * declaration order. isSelected comes back from a byte, where any non-zero value means true.
     */
    public Address(Parcel in) {
        district = in.readString();
        isDefault = in.readString();
        city = in.readString();
        lng = in.readString();
        userAddress = in.readString();
        name = in.readString();
        postcode = in.readString();
        userPhoneNum = in.readString();
        province = in.readString();
        lat = in.readString();
        addressId = in.readString();
        reArea = in.readString();
        label = in.readString();
        snippet = in.readString();
        gender = in.readInt();
        isSelected = in.readByte() != 0;
        status = in.readString();
        mockAddress = in.readString();
    }

    /**
     * Maps the store address to reArea, the door number to userAddress, and copies the
     * coordinates. A null store leaves every field at its default.
     */
    public Address(Store m) {
        if (m == null) return;
        this.reArea = m.getStoreAddress();
        this.userAddress = m.getDoorNo();
        this.lat = m.getLat();
        this.lng = m.getLng();
    }

    @Bindable
    public String getAddressId() {
        return addressId;
    }

    @Bindable
    public String getCity() {
        return city;
    }

    @Bindable
    public String getDistrict() {
        return TextUtils.isEmpty(district) ? "" : district;
    }

    /**
     * Returns the raw reArea, which can be null, unlike getReArea.
     */
    @Override
    public String getFlowTag() {
        return reArea;
    }

    public int getGender() {
        return gender;
    }

    @Bindable
    public String getIsDefault() {
        return isDefault;
    }

    public String getLabel() {
        return label;
    }

    @Bindable
    public String getLat() {
        return lat;
    }

    @Bindable
    public String getLng() {
        return lng;
    }

    /**
     * Rebuilds the label on every call. Province A, city B and district C give A·B·C, and an empty
     * district gives A·B. An empty province gives an empty string whatever the rest holds.
     */
    @Bindable
    public String getMockAddress() {
        mockAddress = "";
        if (TextUtils.isEmpty(district)) {
            mockAddress = String.format("%s·%s", province, city);
        } else {
            mockAddress = String.format("%s·%s·%s", province, city, district);
        }
        if (TextUtils.isEmpty(province)) mockAddress = "";
        return mockAddress;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPostcode() {
        return postcode;
    }

    @Bindable
    public String getProvince() {
        return province;
    }

    @Bindable
    public String getReArea() {
        return TextUtils.isEmpty(reArea) ? "" : reArea;
    }

    public String getSnippet() {
        return snippet;
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    @Bindable
    public String getUserAddress() {
        return userAddress;
    }

    @Bindable
    public String getUserPhoneNum() {
        // Spaces are stripped, so a stored 12 34 56 reads as 123456; null reads as an empty
        // string.
        return userPhoneNum != null ? userPhoneNum.replaceAll(" ", "") : "";
    }

    /**
     * True when the name or phone is missing, or when isEmpty finds a missing location part.
     */
    public boolean isAllEmpty() {
        if (TextUtils.isEmpty(name)) return true;
        if (TextUtils.isEmpty(userPhoneNum)) return true;
        return isEmpty();
    }

    /**
     * True when any of province, city, district or reArea is null or empty; userAddress is not
     * checked.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(province)) return true;
        if (TextUtils.isEmpty(city)) return true;
        if (TextUtils.isEmpty(district)) return true;
        return TextUtils.isEmpty(reArea);
    }

    /**
     * Requires name, phone and userAddress to be filled, and ignores province, city, district and
     * reArea.
     */
    public boolean isNotEmptyButMockAddress() {
        if (TextUtils.isEmpty(name)) return false;
        if (TextUtils.isEmpty(userPhoneNum)) return false;
        return !TextUtils.isEmpty(userAddress);
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
        // Each setter passes a fixed integer id to notifyPropertyChanged. The id must match the
        // property the binding layer expects, or the bound view will not refresh.
        notifyPropertyChanged(2);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(18);
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(22);
    }

    /**
     * The gender, label and snippet setters send no change notice, so bound views do not refresh
     * for them.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
        notifyPropertyChanged(26);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(String lat) {
        this.lat = lat;
        notifyPropertyChanged(27);
    }

    public void setLng(String lng) {
        this.lng = lng;
        notifyPropertyChanged(28);
    }

    /**
     * Splits on the middle dot and updates province, city and district only when there are exactly
     * three parts. A·B·C sets all three, while A·B changes none. A null argument fails on split.
     */
    public void setMockAddress(String mockAddress) {
        this.mockAddress = mockAddress;
        String[] strs = mockAddress.split("·");
        if (strs.length == 3) {
            setProvince(strs[0]);
            setCity(strs[1]);
            setDistrict(strs[2]);
        }
        notifyPropertyChanged(30);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(32);
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
        notifyPropertyChanged(40);
    }

    /**
     * Besides its own id, this setter sends the same id that setMockAddress sends, so views bound
     * to the combined label refresh when the province changes.
     */
    public void setProvince(String province) {
        this.province = province;
        notifyPropertyChanged(41);
        notifyPropertyChanged(30);
    }

    public void setReArea(String reArea) {
        this.reArea = reArea;
        notifyPropertyChanged(42);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(45);
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(46);
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
        notifyPropertyChanged(52);
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
        notifyPropertyChanged(55);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor field for field; a new field has to go in at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(district);
        dest.writeString(isDefault);
        dest.writeString(city);
        dest.writeString(lng);
        dest.writeString(userAddress);
        dest.writeString(name);
        dest.writeString(postcode);
        dest.writeString(userPhoneNum);
        dest.writeString(province);
        dest.writeString(lat);
        dest.writeString(addressId);
        dest.writeString(reArea);
        dest.writeString(label);
        dest.writeString(snippet);
        dest.writeInt(gender);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(status);
        dest.writeString(mockAddress);
    }

    /**
     * Sectioned-list entry holding either a String header or an Address item.
     */
    public static class AddressSection extends SectionModel<Address, String> {
        public AddressSection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public AddressSection(Address address) {
            super(address);
        }
    }
}
