/*
 * Maps Android runtime permission strings to coarse group labels such as "Phone" or "Storage".
 * Every permission and label is a public constant, and the nested class bundles those permissions
 * into per-group arrays. The three toGroupNames overloads all funnel into the List version. That
 * version walks the permissions in order and collects each matching label once. The result depends
 * on the device's API level, because call-log permissions fall under the Phone label before API
 * 28.
 */
package lorlelin;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionGroups {

    /**
     * Each *_GROUP string is the label toGroupNames returns. Each *_PERMISSION is the platform
     * Manifest string, so the switch cases compare against the exact system permission names.
     */
    public static final String BODY_SENSORS_GROUP = "BodySensors";
    public static final String BODY_SENSORS_PERMISSION = Manifest.permission.BODY_SENSORS;

    public static final String ACTIVITY_RECOGNITION_GROUP = "ActivityRecognition";
    public static final String ACTIVITY_RECOGNITION_PERMISSION = Manifest.permission.ACTIVITY_RECOGNITION;


    public static final String SMS_GROUP = "SMS";
    public static final String SEND_SMS_PERMISSION = Manifest.permission.SEND_SMS;
    public static final String RECEIVE_SMS_PERMISSION = Manifest.permission.RECEIVE_SMS;
    public static final String READ_SMS_PERMISSION = Manifest.permission.READ_SMS;
    public static final String RECEIVE_WAP_PUSH_PERMISSION = Manifest.permission.RECEIVE_WAP_PUSH;
    public static final String RECEIVE_MMS_PERMISSION = Manifest.permission.RECEIVE_MMS;

    public static final String STORAGE_GROUP = "Storage";
    public static final String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final String CALENDAR_GROUP = "Calendar";
    public static final String READ_CALENDAR_PERMISSION = Manifest.permission.READ_CALENDAR;
    public static final String WRITE_CALENDAR_PERMISSION = Manifest.permission.WRITE_CALENDAR;

    public static final String CAMERA_GROUP = "Camera";
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

    public static final String CONTACTS_GROUP = "Accounts/Contacts";
    public static final String READ_CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS;
    public static final String WRITE_CONTACTS_PERMISSION = Manifest.permission.WRITE_CONTACTS;
    public static final String GET_ACCOUNTS_PERMISSION = Manifest.permission.GET_ACCOUNTS;

    public static final String LOCATION_GROUP = "Location";
    public static final String ACCESS_FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String ACCESS_BACKGROUND_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    public static final String MICROPHONE_GROUP = "Microphone";
    public static final String RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO;

    public static final String PHONE_GROUP = "Phone";
    public static final String READ_PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    public static final String CALL_PHONE_PERMISSION = Manifest.permission.CALL_PHONE;
    public static final String USE_SIP_PERMISSION = Manifest.permission.USE_SIP;
    public static final String READ_PHONE_NUMBERS_PERMISSION = Manifest.permission.READ_PHONE_NUMBERS;
    public static final String ANSWER_PHONE_CALLS_PERMISSION = Manifest.permission.ANSWER_PHONE_CALLS;
    /**
     * This one is written as a literal rather than a Manifest field. It must stay distinct from
     * every other case value, because a duplicate string case label does not compile.
     */
    public static final String ADD_VOICEMAIL_PERMISSION = "com.android.voicemail.permission.ADD_VOICEMAIL";

    public static final String CALL_LOG_GROUP = "CallLog";
    public static final String READ_CALL_LOG_PERMISSION = Manifest.permission.READ_CALL_LOG;
    public static final String WRITE_CALL_LOG_PERMISSION = Manifest.permission.WRITE_CALL_LOG;
    public static final String PROCESS_OUTGOING_CALLS_PERMISSION = Manifest.permission.PROCESS_OUTGOING_CALLS;

    /**
     * Per-group arrays built from the constants above, ready to pass to toGroupNames(String[]...).
     * For example, toGroupNames(CAMERA_PERMISSIONS, SMS_PERMISSIONS) returns ["Camera", "SMS"].
     */
    public static final class PermissionGroupArrays {
        public static final String[] CALENDAR_PERMISSIONS = {READ_CALENDAR_PERMISSION, WRITE_CALENDAR_PERMISSION};
        public static final String[] CAMERA_PERMISSIONS = {CAMERA_PERMISSION};
        public static final String[] CONTACTS_PERMISSIONS = {READ_CONTACTS_PERMISSION, WRITE_CONTACTS_PERMISSION, GET_ACCOUNTS_PERMISSION};
        public static final String[] LOCATION_PERMISSIONS = {ACCESS_FINE_LOCATION_PERMISSION, ACCESS_COARSE_LOCATION_PERMISSION, ACCESS_BACKGROUND_LOCATION_PERMISSION};
        public static final String[] MICROPHONE_PERMISSIONS = {RECORD_AUDIO_PERMISSION};
        public static final String[] PHONE_PERMISSIONS = {READ_PHONE_STATE_PERMISSION, CALL_PHONE_PERMISSION, USE_SIP_PERMISSION, READ_PHONE_NUMBERS_PERMISSION, ANSWER_PHONE_CALLS_PERMISSION, ADD_VOICEMAIL_PERMISSION};
        public static final String[] CALL_LOG_PERMISSIONS = {READ_CALL_LOG_PERMISSION, WRITE_CALL_LOG_PERMISSION, PROCESS_OUTGOING_CALLS_PERMISSION};

        public static final String[] BODY_SENSORS_PERMISSIONS = {BODY_SENSORS_PERMISSION};
        public static final String[] ACTIVITY_RECOGNITION_PERMISSIONS = {ACTIVITY_RECOGNITION_PERMISSION};
        public static final String[] SMS_PERMISSIONS = {SEND_SMS_PERMISSION, RECEIVE_SMS_PERMISSION, READ_SMS_PERMISSION, RECEIVE_WAP_PUSH_PERMISSION, RECEIVE_MMS_PERMISSION};
        public static final String[] STORAGE_PERMISSIONS = {READ_EXTERNAL_STORAGE_PERMISSION, WRITE_EXTERNAL_STORAGE_PERMISSION};

    }

    /**
     * Wraps the varargs array as a fixed-size list view. A lone String[] argument, such as one of
     * the arrays above, also binds here as the varargs array itself.
     */
    public static List<String> toGroupNames(String... permissions) {
        return toGroupNames(Arrays.asList(permissions));
    }

    /**
     * Flattens the arrays into one new list in argument order, so labels come out in the order
     * their first permission appears across all arrays. A null inner array makes Arrays.asList
     * throw.
     */
    public static List<String> toGroupNames(String[]... permissionGroups) {
        List<String> permissions = new ArrayList<>();
        for (String[] permissionGroup : permissionGroups) {
            permissions.addAll(Arrays.asList(permissionGroup));
        }
        return toGroupNames(permissions);
    }

    /**
     * Returns a new list of distinct labels in first-seen order, so the result holds at most
     * eleven labels. For example, [CAMERA, READ_SMS, CAMERA, SEND_SMS] gives ["Camera", "SMS"]. An
     * empty input gives an empty list.
     */
    public static List<String> toGroupNames(List<String> permissions) {
        List<String> groups = new ArrayList<>();
        for (String permission : permissions) {
            // Switching on a String calls its hashCode, so a null entry throws
            // NullPointerException. A string matching no case, such as a custom permission, adds
            // nothing.
            switch (permission) {
                case BODY_SENSORS_PERMISSION:
                    // Each case repeats this contains-then-add check, and that check is what keeps
                    // labels unique. Without it a label would appear once per matching permission.
                    if (!groups.contains(BODY_SENSORS_GROUP)) {
                        groups.add(BODY_SENSORS_GROUP);
                    }
                    break;
                case ACTIVITY_RECOGNITION_PERMISSION:
                    if (!groups.contains(ACTIVITY_RECOGNITION_GROUP)) {
                        groups.add(ACTIVITY_RECOGNITION_GROUP);
                    }
                    break;
                // All five SMS-related permissions collapse into one label, so requesting several
                // still yields a single "SMS" entry.
                case SEND_SMS_PERMISSION:
                case RECEIVE_SMS_PERMISSION:
                case READ_SMS_PERMISSION:
                case RECEIVE_WAP_PUSH_PERMISSION:
                case RECEIVE_MMS_PERMISSION:
                    if (!groups.contains(SMS_GROUP)) {
                        groups.add(SMS_GROUP);
                    }
                    break;
                case READ_EXTERNAL_STORAGE_PERMISSION:
                case WRITE_EXTERNAL_STORAGE_PERMISSION:
                    if (!groups.contains(STORAGE_GROUP)) {
                        groups.add(STORAGE_GROUP);
                    }
                    break;
                case READ_CALENDAR_PERMISSION:
                case WRITE_CALENDAR_PERMISSION:
                    if (!groups.contains(CALENDAR_GROUP)) {
                        groups.add(CALENDAR_GROUP);
                    }
                    break;
                case CAMERA_PERMISSION:
                    if (!groups.contains(CAMERA_GROUP)) {
                        groups.add(CAMERA_GROUP);
                    }
                    break;
                // GET_ACCOUNTS counts toward the combined "Accounts/Contacts" label, alongside
                // both contacts permissions.
                case READ_CONTACTS_PERMISSION:
                case WRITE_CONTACTS_PERMISSION:
                case GET_ACCOUNTS_PERMISSION:
                    if (!groups.contains(CONTACTS_GROUP)) {
                        groups.add(CONTACTS_GROUP);
                    }
                    break;
                case ACCESS_FINE_LOCATION_PERMISSION:
                case ACCESS_COARSE_LOCATION_PERMISSION:
                    if (!groups.contains(LOCATION_GROUP)) {
                        groups.add(LOCATION_GROUP);
                    }
                    break;
                case RECORD_AUDIO_PERMISSION:
                    if (!groups.contains(MICROPHONE_GROUP)) {
                        groups.add(MICROPHONE_GROUP);
                    }
                    break;
                // The voicemail permission, matched by its literal string, counts toward Phone
                // like the other five cases here.
                case READ_PHONE_STATE_PERMISSION:
                case CALL_PHONE_PERMISSION:
                case ADD_VOICEMAIL_PERMISSION:
                case USE_SIP_PERMISSION:
                case READ_PHONE_NUMBERS_PERMISSION:
                case ANSWER_PHONE_CALLS_PERMISSION:
                    if (!groups.contains(PHONE_GROUP)) {
                        groups.add(PHONE_GROUP);
                    }
                    break;
                case READ_CALL_LOG_PERMISSION:
                case WRITE_CALL_LOG_PERMISSION:
                case PROCESS_OUTGOING_CALLS_PERMISSION:
                    // From API 28 (P) call-log permissions form their own group; before that they
                    // fold into Phone. Example: [READ_CALL_LOG, CALL_PHONE] gives ["CallLog",
                    // "Phone"] on API 28 but ["Phone"] on API 27.
                    String callLog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? CALL_LOG_GROUP : PHONE_GROUP;
                    if (!groups.contains(callLog)) {
                        groups.add(callLog);
                    }
                    break;
            }
        }
        return groups;
    }
}
