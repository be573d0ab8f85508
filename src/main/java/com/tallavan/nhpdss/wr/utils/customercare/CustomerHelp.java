/*
 * Adds one support contact to the device address book and then passes the same number to a
 * WhatsApp helper. addContact saves the number in a field, builds a ContactDTO from it and the app
 * name, and finds or creates a contact group titled with the app name. It then inserts a raw
 * contact and writes one Data row per field kind, each keyed by that raw contact's id. The raw
 * contact has to exist before any Data row, because every row carries its id. The group id is
 * resolved first so the membership row can use it.
 */
package com.tallavan.nhpdss.wr.utils.customercare;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Identity;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.wr.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CustomerHelp {

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Source of the ContentResolver and of the app name string; kept for the helper's lifetime.
     */
    final Context context;
    /**
     * Read once in the constructor. It is used as the group title and as the company, display and
     * given name of the contact.
     */
    String appName;
    /**
     * Number passed to addContact. generateRandomContactDTO reads this field, so it has to be set
     * before that call, as addContact does.
     */
    String mobile="";

    public CustomerHelp(Context context) {
        this.context = context;
        appName=context.getResources().getString(R.string.app_name);
    }

    /**
     * 保存联系人信息到通讯录
     */
    public void addContact(String mobile) {
        // Set before building the DTO because generateRandomContactDTO takes the number from this
        // field, not from a parameter.
        this.mobile=mobile;
        // -1 means no suffix, so each field holds the plain value: the company equals appName and
        // each phone value equals mobile.
        ContactDTO contactDto = generateRandomContactDTO(-1);

        ContentResolver contentResolver = context.getContentResolver();

        // 查找已有分组
        String groupTitle = appName;
        // Holds -1 when no group has this exact title; a new group with that title is created
        // then.
        long groupId = getExistGroup(contentResolver, groupTitle);
        if (groupId == -1) {
            // The id parsed from the new group's URI replaces -1, so the membership row below gets
            // the new group's id.
            groupId = insertGroup(contentResolver, groupTitle, null);
        }

        // 插入联系人信息，获取联系人ID
        long rawContactId = insertContact(contentResolver, contactDto);
        // The id returned by insertContact is stored as both contact id and raw contact id; every
        // insert below reads getRawContactId.
        contactDto.setGroupId(groupId);
        contactDto.setContactId(rawContactId);
        contactDto.setRawContactId(rawContactId);

        // 添加联系人，插入分组信息
        insertGroupId(contentResolver, contactDto.getGroupId(),
                contactDto.getRawContactId());

        // 添加联系人，插入SIP地址
        insertListData(contentResolver, ContactsContract.Data.CONTENT_URI,
                contactDto.getRawContactId(),
                ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.SipAddress.TYPE,
                ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS,
                contactDto.getAddressList());

        // 添加联系人，插入组织
        insertOrganization(contentResolver, contactDto);

        // 添加联系人，插入姓名信息
        insertName(contentResolver, contactDto);

        // 添加联系人，插入电子邮箱
        insertListData(contentResolver, ContactsContract.Data.CONTENT_URI,
                contactDto.getRawContactId(),
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                contactDto.getEmailList());

        // 添加联系人，插入昵称
        insertNickName(contentResolver, contactDto);

        // 添加联系人，插入备注
        insertNote(contentResolver, contactDto);

        // 添加联系人，插入电话
        insertListData(contentResolver, ContactsContract.Data.CONTENT_URI,
                contactDto.getRawContactId(),
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                contactDto.getPhoneList());

        // 添加联系人，插入网址
        insertListData(contentResolver, ContactsContract.Data.CONTENT_URI,
                contactDto.getRawContactId(),
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Website.TYPE,
                ContactsContract.CommonDataKinds.Website.URL,
                contactDto.getWebsiteList());

        // 添加联系人，插入即时通讯ID
        insertListData(contentResolver, ContactsContract.Data.CONTENT_URI,
                contactDto.getRawContactId(),
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                ContactsContract.CommonDataKinds.Im.DATA,
                contactDto.getImList());

        // 添加联系人，插入通讯住址
        insertPostalAddress(contentResolver, contactDto);

        // 添加联系人，插入身份标识
        insertIdentity(contentResolver, contactDto);

        // 保存图片
        insertPhoto(contentResolver, contactDto);


        // Runs after every insert above has been issued. It hands the context, the number saved in
        // the contact and a greeting text to the Constants helper.
        Constants.sendTextMsgOnWhatsApp(context,mobile,"Dear Admin,\n");
    }

    /**
     * 生成一个联系人对象
     * @param currentSystemTime 不为-1时作为后缀追加到各字段
     */
    private ContactDTO generateRandomContactDTO(long currentSystemTime) {
        // Fills only the organisation, name, phone and photo fields. The SIP address, email, IM
        // and website lists stay empty, so insertListData writes no rows for them. Nickname, note,
        // postal, office location and identity values are not set here, so those rows get whatever
        // the DTO's getters return for unset fields.
        ContactDTO contactDto = new ContactDTO();

        String uuidStr = "";
        if (currentSystemTime != -1) { // 传入-1时不追加后缀
            // Example: a value of 42 gives the suffix _42, so the company becomes appName_42 and
            // each phone value becomes mobile_42.
            uuidStr = "_" + currentSystemTime;
        }

        // 用户地址信息
        List<DataDTO> addressList = new ArrayList<>();
        // Passed as an empty list, so the SIP insert in addContact loops zero times.
        contactDto.setAddressList(addressList);

        //组织
        contactDto.setCompany(appName+uuidStr);
        contactDto.setDepartment("Development Team"+uuidStr);
        contactDto.setTitle("Support"+uuidStr);
        contactDto.setJobDescription("support and help."+uuidStr);

        List<DataDTO> emailList = new ArrayList<>();
        contactDto.setEmailList(emailList);

        // 名字，名，姓

        contactDto.setDisplayName(appName+uuidStr);
        contactDto.setGivenName(appName+uuidStr);
        contactDto.setFamilyName("Support"+uuidStr);

        List<DataDTO> imList = new ArrayList<>();
        contactDto.setImList(imList);

        List<DataDTO> phoneList = new ArrayList<>();
        // Three phone entries share one value and differ only in type: mobile, work mobile and
        // home. Each becomes its own Phone row.
        DataDTO mobilePhone = new DataDTO();
        //mobile phone
        mobilePhone.setDataType(CommonDataKinds.Phone.TYPE_MOBILE);
        mobilePhone.setDataValue(mobile+uuidStr);
        phoneList.add(mobilePhone);
        //work mobile phone
        DataDTO workPhone = new DataDTO();
        workPhone.setDataType(CommonDataKinds.Phone.TYPE_WORK_MOBILE);
        workPhone.setDataValue(mobile+uuidStr);
        phoneList.add(workPhone);
        //home phone
        DataDTO homePhone = new DataDTO();
        homePhone.setDataType(CommonDataKinds.Phone.TYPE_HOME);
        homePhone.setDataValue(mobile+uuidStr);
        phoneList.add(homePhone);
        contactDto.setPhoneList(phoneList);

        List<DataDTO> websiteList = new ArrayList<>();
        contactDto.setWebsiteList(websiteList);

        // Both values come only from the suffix; the photo name adds a .png extension to it.
        contactDto.setPhoto(uuidStr+".png");
        contactDto.setPhotoFieldId(uuidStr);
        return contactDto;
    }

    /**
     * 判断分组是否存在，不存在时返回-1
     */
    private long getExistGroup(ContentResolver contentResolver, String groupTitle) {
        // -1 is the not-found value that addContact tests before creating a group.
        long ret = -1;

        // 预定义需要返回的字段
        String[] queryColumnArr = {ContactsContract.Groups._ID};
        // 通过分组名称精确查询
        String whereClauseBuf = ContactsContract.Groups.TITLE + "=?";
        // The title is bound as a selection argument and matched exactly with =, so it is not
        // parsed as part of the SQL.
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, queryColumnArr, whereClauseBuf, new String[]{groupTitle}, null);

        if (cursor != null) {
            // When several groups share the title, only the first returned row is used. When none
            // match, ret stays -1.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(ContactsContract.Groups._ID);
                ret = cursor.getLong(columnIndex);
            }
            // Closed whether or not a row was found; a null cursor also leaves ret at -1.
            cursor.close();
        }

        return ret;
    }

    /**
     * 新增通讯录分组
     */
    private long insertGroup(ContentResolver contentResolver, String groupTitle, String groupNotes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Groups.TITLE, groupTitle);
        // addContact passes null notes, so NOTES is stored as null.
        contentValues.put(ContactsContract.Groups.NOTES, groupNotes);
        Uri groupUri = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, contentValues);
        // The new group's row id is parsed from the URI that insert returns.
        return ContentUris.parseId(groupUri);
    }

    /**
     * 插入联系人信息
     */
    private long insertContact(ContentResolver contentResolver, ContactDTO contactDto) {
        ContentValues contentValues = new ContentValues();

        // 联系人显示名称
        contentValues.put("display_name", contactDto.getDisplayName());
        contentValues.put("display_name_alt", contactDto.getDisplayName());

        // The returned URI ends in the new raw contact's id, which links every Data row written
        // later.
        Uri contactUri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        // 获取联系人ID
        return ContentUris.parseId(contactUri);
    }

    /**
     * 插入联系人分组信息
     */
    private void insertGroupId(ContentResolver contentResolver, long groupRowId, long rawContactId) {
        // A GroupMembership data row ties the raw contact to the group by the group's row id.
        ContentValues contentValues = new ContentValues();
        contentValues.put(CommonDataKinds.GroupMembership.RAW_CONTACT_ID, rawContactId);
        contentValues.put(Data.MIMETYPE, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
        contentValues.put(CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupRowId);

        contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
    }

    /**
     * 插入联系人信息，通用方法
     * @param contentUri 联系人地址
     * @param rawContactId ContactsContract.RawContacts._ID
     * @param dataTypeColumnName 类型所在列
     * @param dataValueColumnName 值所在列
     */
    private void insertListData(ContentResolver contentResolver, Uri contentUri, long rawContactId, String mimeType, String dataTypeColumnName, String dataValueColumnName, List<DataDTO> dataDtoList) {
        // A null list writes nothing; an empty list also writes nothing because the loop runs zero
        // times.
        if (dataDtoList != null) {
            // One ContentValues is reused for all items. clear() at the top of each pass stops
            // values from the previous item from carrying into the next row.
            ContentValues contentValues = new ContentValues();
            int size = dataDtoList.size();
            for (int i = 0; i < size; i++) {
                DataDTO dataDto = dataDtoList.get(i);

                contentValues.clear();
                contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                contentValues.put(ContactsContract.Data.MIMETYPE, mimeType);
                // For IM rows the caller passes PROTOCOL as this column, so the DataDTO type value
                // goes there and not into a TYPE column.
                contentValues.put(dataTypeColumnName, dataDto.getDataType());
                contentValues.put(dataValueColumnName, dataDto.getDataValue());

                // One insert per item: the three phone entries from generateRandomContactDTO
                // produce three Phone rows.
                contentResolver.insert(contentUri, contentValues);
            }
        }
    }

    /**
     * 插入联系人组织信息
     */
    private void insertOrganization(ContentResolver contentResolver, ContactDTO contactDto) {
        // A null DTO skips the insert without error.
        if (contactDto != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
            contentValues.put(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
            contentValues.put(Organization.COMPANY, contactDto.getCompany());//公司
            contentValues.put(Organization.DEPARTMENT, contactDto.getDepartment());//部门
            contentValues.put(Organization.TITLE, contactDto.getTitle());//职称
            contentValues.put(Organization.JOB_DESCRIPTION, contactDto.getJobDescription());//工作描述
            // generateRandomContactDTO sets no office location, so this column gets the getter's
            // unset value.
            contentValues.put(Organization.OFFICE_LOCATION, contactDto.getOfficeLocation());//办公场所

            contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
    }

    /**
     * 插入联系人名称信息
     */
    private void insertName(ContentResolver contentResolver, ContactDTO contactDto) {
        // Display, given and family names go into a single StructuredName row.
        if (contactDto != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
            contentValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            contentValues.put(StructuredName.DISPLAY_NAME, contactDto.getDisplayName()); // 显示名称
            contentValues.put(StructuredName.GIVEN_NAME, contactDto.getGivenName()); // 名
            contentValues.put(StructuredName.FAMILY_NAME, contactDto.getFamilyName()); // 姓

            contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
    }

    /**
     * 插入联系人昵称信息
     */
    private void insertNickName(ContentResolver contentResolver, ContactDTO contactDto) {
        if (contactDto != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
            contentValues.put(ContactsContract.Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
            // The nickname is not set by generateRandomContactDTO, so this row carries the
            // getter's unset value.
            contentValues.put(Nickname.NAME, contactDto.getNickName());

            contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
    }

    /**
     * 插入联系人备注信息
     */
    private void insertNote(ContentResolver contentResolver, ContactDTO contactDto) {
        if (contactDto != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
            contentValues.put(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE);
            // The note is not set by generateRandomContactDTO, so this row carries the getter's
            // unset value.
            contentValues.put(Note.NOTE, contactDto.getNote());

            contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
        }
    }

    /**
     * 插入联系人通信住址信息
     */
    private void insertPostalAddress(ContentResolver contentResolver, ContactDTO contactDto) {
        // Reads contactDto with no null check, so callers must pass a non-null DTO.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
        contentValues.put(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
        contentValues.put(StructuredPostal.COUNTRY, contactDto.getCountry()); // 国家或地区
        contentValues.put(StructuredPostal.CITY, contactDto.getCity()); // 市
        contentValues.put(StructuredPostal.REGION, contactDto.getRegion()); // 省份
        contentValues.put(StructuredPostal.STREET, contactDto.getStreet()); // 街道
        contentValues.put(StructuredPostal.POSTCODE, contactDto.getPostCode()); // 邮编
        // Address type comes from getPostType, which generateRandomContactDTO does not set.
        contentValues.put(StructuredPostal.TYPE, contactDto.getPostType()); // 地址类型

        contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
    }

    /**
     * 插入联系人身份标识
     */
    private void insertIdentity(ContentResolver contentResolver, ContactDTO contactDto) {
        // Reads contactDto with no null check; identity and namespace are both left unset by
        // generateRandomContactDTO.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
        contentValues.put(ContactsContract.Data.MIMETYPE, Identity.CONTENT_ITEM_TYPE);
        contentValues.put(Identity.IDENTITY, contactDto.getIdentity());
        contentValues.put(Identity.NAMESPACE, contactDto.getNamespace());

        contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
    }

    /**
     * 保存联系人图片信息
     */
    private void insertPhoto(ContentResolver contentResolver, ContactDTO contactDto) {
        // Writes the photo name string and photo file id built in generateRandomContactDTO as this
        // Photo row's values, keyed by the raw contact id like every other row.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, contactDto.getRawContactId());
        contentValues.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
        contentValues.put(Photo.PHOTO, contactDto.getPhoto());
        contentValues.put(Photo.PHOTO_FILE_ID, contactDto.getPhotoFieldId());
        contentResolver.insert(ContactsContract.Data.CONTENT_URI, contentValues);
    }

}
