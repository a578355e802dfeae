/*
 * Keeps eight untyped fields whose contents depend on the constructor that filled them, and each
 * method casts them to the types one constructor stores. The Context constructor decrypts the
 * saved profiles with AES/GCM, reads the selected id and split settings from the jp_settings
 * preferences, and wraps each in a MutableStateFlow whose holder a getter returns. activeProfile,
 * saveProfiles, selectProfile and updateSplitSettings read or change those flows and write new
 * values back under the same keys. The byte constructor's default branch instead stores a SlotMap,
 * a SlotSet and lists that applyChanges and clearStaleEntries use to match stored keys against a
 * new layout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.flow.StateFlow;

public final class ProfileStore {
    public static final CipherHelper Companion = new CipherHelper((byte) 25);
    /**
     * Written once under the class lock in getInstance and read there first without it; volatile
     * makes the fully built store visible to every thread that sees the reference.
     */
    public static volatile ProfileStore instance;
    public Object prefs;
    public Object profiles;
    public Object profilesFlow;
    public Object selectedFlow;
    public Object selectedProfile;
    public Object splitFlow;
    public Object splitSettings;
    public Object storage;

    /**
     * Variant 3 fills the fields with state objects: false booleans, floats of 1.0, a point with
     * both coordinates 0.5 and a LongHolder of 0. Every other variant stores an empty SlotMap in
     * storage, a SlotSet in profiles and ArrayLists in the five other list fields, and leaves
     * prefs null, which is the layout applyChanges and clearStaleEntries need.
     */
    public ProfileStore(byte variant) {
        switch (variant) {
            case 3:
                Boolean bool = Boolean.FALSE;
                this.storage = StateFactory.stateOf(bool);
                this.prefs = new FloatState(1.0f);
                this.profiles = StateFactory.stateOf(bool);
                this.selectedProfile = new FloatState(1.0f);
                this.splitSettings = StateFactory.stateOf(bool);
                long pivot = PointPacking.pack(0.5f, 0.5f);
                this.profilesFlow = StateFactory.stateOf(new PackedPoint(pivot));
                this.selectedFlow = StateFactory.stateOf(bool);
                this.splitFlow = StateFactory.stateOf(new LongHolder(0L));
                return;
            default:
                this.storage = new SlotMap();
                this.profiles = new SlotSet();
                this.selectedProfile = new ArrayList();
                this.splitSettings = new ArrayList();
                this.profilesFlow = new ArrayList();
                this.selectedFlow = new ArrayList();
                this.splitFlow = new ArrayList();
                return;
        }
    }

    /**
     * Adds the item's left and right to the running total in runningTotal[0] and returns that total
     * clamped at 0. The array keeps the unclamped sum. Example: total 10, left 4, right -20 stores
     * -6 and returns 0.
     */
    public static int accumulateOffset(int[] runningTotal, PlaceableItem item) {
        // The getClass call throws NullPointerException for a null item before the array is
        // touched.
        item.getClass();
        int total = runningTotal[0];
        runningTotal[0] = item.right + item.left + total;
        return Math.max(0, runningTotal[0]);
    }

    public final long getFirstItem() {
        ArrayList arrayList = (ArrayList) this.splitFlow;
        // An empty list in splitFlow gives 0.
        if (arrayList.size() <= 0) {
            return 0L;
        }
        HashUtil.requireNotNull(arrayList.get(0));
        throw null;
    }

    /**
     * keyIndexMap replaces prefs at once, while the earlier value is kept as previous for sorting
     * the first two groups. Every part of every item is updated before storage is read.
     */
    public final void applyChanges(int layoutWidth, int layoutHeight, ArrayList positionedItems, KeyIndexMap keyIndexMap, MeasuredItemProvider itemProvider, boolean z, boolean z2, int i3, int i4) {
        ArrayList splitList = (ArrayList) this.splitSettings;
        ArrayList selectedList = (ArrayList) this.selectedProfile;
        SlotSet slotSet = (SlotSet) this.profiles;
        SlotMap slotMap = (SlotMap) this.storage;
        ArrayList selectedFlowList = (ArrayList) this.selectedFlow;
        ArrayList profilesFlowList = (ArrayList) this.profilesFlow;
        KeyIndexMap previous = (KeyIndexMap) this.prefs;
        // prefs is swapped before any early return, so even when storage is empty the next call
        // sees this keyIndexMap as its previous map; on the first call after the byte constructor
        // previous is null.
        this.prefs = keyIndexMap;
        int size = positionedItems.size();
        for (int index = 0; index < size; index++) {
            PlaceableItem placeableItem = (PlaceableItem) positionedItems.get(index);
            int partCount = placeableItem.parts.size();
            for (int partIndex = 0; partIndex < partCount; partIndex++) {
                ((ItemPart) placeableItem.parts.get(partIndex)).update();
            }
        }
        // With no stored keys there is nothing to match, so the method returns here;
        // clearStaleEntries itself acts only when the map has entries.
        if (slotMap.isEmpty()) {
            clearStaleEntries();
            return;
        }
        // animate is false only when z is false and z2 is true; z false with z2 false still
        // animates.
        boolean animate = z || !z2;
        // Walk the occupied slots of the map's control bytes and collect their keys.
        Object[] keys = slotMap.keys;
        long[] control = slotMap.control;
        int last = control.length - 2;
        if (last >= 0) {
            int group = 0;
            while (true) {
                long controlWord = control[group];
                // The mask keeps the top bit of each of the eight control bytes; the test equals
                // the mask only when every byte has its top bit set and its lowest bit clear, and
                // such a group has no full slot, so it is skipped.
                if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                    // slotsInGroup is 8 for every group except the last one, where
                    // (~(group - last)) >>> 31 is 1, so only 7 bytes are read.
                    int slotsInGroup = 8 - ((~(group - last)) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        // A control byte below 128 marks a full slot. Its key sits at index group
                        // * 8 + slot.
                        if ((controlWord & 255) < 128) {
                            // Every stored key is added, so the set starts as the full key set of
                            // storage.
                            slotSet.add(keys[(group << 3) + slot]);
                        }
                        // Shifting brings the next slot's control byte into the low eight bits for
                        // the test above.
                        controlWord >>= 8;
                    }
                    // A group read with only 7 slots is the last one, so the walk ends there.
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                // Groups with no full slot skip the inner loop, so the end of the walk is also
                // checked here.
                if (group == last) {
                    break;
                }
                group++;
            }
        }
        int size2 = positionedItems.size();
        for (int index = 0; index < size2; index++) {
            PlaceableItem placeableItem = (PlaceableItem) positionedItems.get(index);
            Object key = placeableItem.key;
            List parts = placeableItem.parts;
            // After this loop the set holds only keys that are stored but absent from
            // positionedItems.
            slotSet.remove(key);
            int partCount = parts.size();
            for (int partIndex = 0; partIndex < partCount; partIndex++) {
                ((ItemPart) parts.get(partIndex)).update();
            }
            Object key2 = placeableItem.key;
            // The entry for each key in positionedItems is taken out of storage.
            HashUtil.requireNotNull(((SlotMap) this.storage).remove(key2));
        }
        // One-element array that accumulateOffset adds to; Arrays.fill sets it back to 0 between
        // groups so each group's total starts fresh.
        int[] offset = new int[1];
        // The two groups ordered by the previous layout are handled only when animating and when a
        // previous map exists, which rules out the first call after the byte constructor.
        if (animate && previous != null) {
            if (!selectedList.isEmpty()) {
                if (selectedList.size() > 1) {
                    // The ItemComparator byte selects the ordering. The first two groups sort
                    // against the previous layout, the later two against keyIndexMap.
                    ListSorter.sort(selectedList, new ItemComparator(previous, (byte) 2));
                }
                if (selectedList.size() > 0) {
                    PlaceableItem placeableItem = (PlaceableItem) selectedList.get(0);
                    accumulateOffset(offset, placeableItem);
                    Object value = slotMap.get(placeableItem.key);
                    value.getClass();
                    HashUtil.requireNotNull(value);
                    placeableItem.getOffset(0);
                    throw null;
                }
                Arrays.fill(offset, 0, 1, 0);
            }
            if (!splitList.isEmpty()) {
                if (splitList.size() > 1) {
                    ListSorter.sort(splitList, new ItemComparator(previous, (byte) 0));
                }
                if (splitList.size() > 0) {
                    PlaceableItem placeableItem = (PlaceableItem) splitList.get(0);
                    accumulateOffset(offset, placeableItem);
                    Object value = slotMap.get(placeableItem.key);
                    value.getClass();
                    HashUtil.requireNotNull(value);
                    placeableItem.getOffset(0);
                    throw null;
                }
                Arrays.fill(offset, 0, 1, 0);
            }
        }
        // Walk the occupied slots of the set's control bytes.
        Object[] elements = slotSet.elements;
        long[] setControl = slotSet.control;
        int setLast = setControl.length - 2;
        if (setLast >= 0) {
            int group = 0;
            while (true) {
                long controlWord = setControl[group];
                if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Same slot count rule as the storage walk: 8 per group, 7 in the last.
                    int slotsInGroup = 8 - ((~(group - setLast)) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((controlWord & 255) < 128) {
                            // Each key left in the set is stored but not positioned, and its
                            // stored value is looked up and passed to requireNotNull.
                            HashUtil.requireNotNull(slotMap.get(elements[(group << 3) + slot]));
                        }
                        controlWord >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == setLast) {
                    break;
                }
                group++;
            }
        }
        // Sorted items are positioned relative to the offset of the first item in
        // positionedItems, minus the running total.
        if (!profilesFlowList.isEmpty()) {
            if (profilesFlowList.size() > 1) {
                ListSorter.sort(profilesFlowList, new ItemComparator(keyIndexMap, (byte) 3));
            }
            int size3 = profilesFlowList.size();
            for (int index = 0; index < size3; index++) {
                PlaceableItem placeableItem = (PlaceableItem) profilesFlowList.get(index);
                Object value = slotMap.get(placeableItem.key);
                value.getClass();
                HashUtil.requireNotNull(value);
                // accumulated adds each item's left and right in sorted order, clamped at 0, so
                // with positive sizes each later item sits further before the first positioned
                // item's offset.
                int accumulated = accumulateOffset(offset, placeableItem);
                if (!z) {
                    throw null;
                }
                // The mask keeps the low 32 bits of the first positioned item's packed offset;
                // with those at 300 and an accumulated 40 the item is placed at 260.
                // CollectionsKt.first throws NoSuchElementException when positionedItems is empty.
                placeableItem.position((int) (((PlaceableItem) CollectionsKt.first(positionedItems)).getOffset(0) & 4294967295L) - accumulated, layoutWidth, layoutHeight);
                if (animate) {
                    Object value2 = ((SlotMap) this.storage).get(placeableItem.key);
                    value2.getClass();
                    HashUtil.requireNotNull(value2);
                    throw null;
                }
            }
            // Resets the running total so the group appended at the end starts from 0.
            Arrays.fill(offset, 0, 1, 0);
        }
        if (!selectedFlowList.isEmpty()) {
            if (selectedFlowList.size() > 1) {
                ListSorter.sort(selectedFlowList, new ItemComparator(keyIndexMap, (byte) 1));
            }
            if (selectedFlowList.size() > 0) {
                PlaceableItem placeableItem = (PlaceableItem) selectedFlowList.get(0);
                Object value = slotMap.get(placeableItem.key);
                value.getClass();
                HashUtil.requireNotNull(value);
                accumulateOffset(offset, placeableItem);
                throw null;
            }
        }
        // Reversing before inserting at index 0 puts the last sorted item first: sorted [a, b] and
        // positioned [x] become [b, a, x], then the selectedFlow items follow x in their sorted
        // order.
        Collections.reverse(profilesFlowList);
        positionedItems.addAll(0, profilesFlowList);
        positionedItems.addAll(selectedFlowList);
        // All work lists and the key set are emptied so the next call starts with none of this
        // call's items.
        selectedList.clear();
        splitList.clear();
        profilesFlowList.clear();
        selectedFlowList.clear();
        slotSet.clear();
    }

    public final void clearStaleEntries() {
        SlotMap slotMap = (SlotMap) this.storage;
        // With size 0 nothing is walked or cleared.
        if (slotMap.size != 0) {
            Object[] values = slotMap.values;
            long[] control = slotMap.control;
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                for (int group = 0; ; group++) {
                    long controlWord = control[group];
                    if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                            if ((255 & controlWord) < 128) {
                                HashUtil.requireNotNull(values[(group << 3) + slot]);
                                throw null;
                            }
                            controlWord >>= 8;
                        }
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                }
            }
            slotMap.clear();
        }
    }

    /**
     * Returns the profile whose id equals the selected id. When none matches, including when no id
     * is selected, the first profile of the list is used.
     */
    public final ServerProfile activeProfile() {
        Object selected;
        MutableStateFlow profilesState = (MutableStateFlow) this.profiles;
        Iterator it = ((Iterable) profilesState.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                selected = null;
                break;
            }
            selected = it.next();
            // Intrinsics.areEqual accepts nulls, so a null selected id can only match a profile
            // whose id is also null.
            if (Intrinsics.areEqual(((ServerProfile) selected).id, ((MutableStateFlow) this.selectedProfile).getValue())) {
                break;
            }
        }
        ServerProfile match = (ServerProfile) selected;
        // The result is null only when the profile list is empty.
        return match == null ? (ServerProfile) CollectionsKt.firstOrNull((List) profilesState.getValue()) : match;
    }

    /**
     * The flow gets the new list before encryption starts, so if encryption or the write fails the
     * flow already shows the new profiles while the stored copy keeps the old ones; the failure is
     * rethrown unwrapped.
     */
    public final void saveProfiles(ArrayList profiles) {
        try {
            String stored;
            MutableStateFlow profilesState = (MutableStateFlow) this.profiles;
            profilesState.getClass();
            profilesState.setValue(profiles);
            SecureStorage secureStorage = (SecureStorage) this.storage;
            JSONArray json = new JSONArray();
            Iterator it = profiles.iterator();
            while (it.hasNext()) {
                ServerProfile profile = (ServerProfile) it.next();
                profile.getClass();
                // Each profile becomes one JSON object with seven keys, protocol written as its
                // value field; the Context constructor reads these same keys back.
                JSONObject entry = new JSONObject().put("id", profile.id).put("name", profile.name).put("protocol", profile.protocol.value).put("host", profile.host).put("port", profile.port).put("username", profile.username).put("password", profile.password);
                entry.getClass();
                json.put(entry);
            }
            String plainText = json.toString();
            plainText.getClass();
            secureStorage.getClass();
            // No IV is passed, so the cipher makes one and getIV reads it back
            // for storage.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, SecureStorage.secretKey());
            byte[] bytes = plainText.getBytes(Charsets.UTF_8);
            bytes.getClass();
            // doFinal returns the ciphertext with the GCM tag appended, so decryption needs only
            // the IV and this one string.
            byte[] ciphertext = cipher.doFinal(bytes);
            StringBuilder sb = new StringBuilder();
            // Stored format is base64(IV) ":" base64(ciphertext). NO_WRAP keeps line breaks out,
            // so the single ':' splits cleanly.
            sb.append(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
            sb.append(":");
            sb.append(Base64.encodeToString(ciphertext, Base64.NO_WRAP));
            // The string is then saved under the profiles key with apply, which updates the
            // preferences in memory at once and writes to disk in the background.
            stored = sb.toString();
            ((SharedPreferences) secureStorage.preferences).edit().putString("profiles", stored).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The id goes to the flow and to the selected key of prefs, which the Context constructor
     * reads back on the next start.
     */
    public final void selectProfile(String profileId) {
        ((MutableStateFlow) this.selectedProfile).setValue(profileId);
        ((SharedPreferences) this.prefs).edit().putString("selected", profileId).apply();
    }

    /**
     * transform gets the current SettingsState and returns the new one; the result goes into the
     * flow and each field is written under the key the Context constructor reads, some under other
     * names: ipv6 as ipv6Auto, startOnBoot as reconnectOnBoot, allowUdp as udp, quickConnect as
     * disclosure.
     */
    public final void updateSplitSettings(Transform transform) {
        MutableStateFlow settingsFlow = (MutableStateFlow) this.splitSettings;
        SettingsState settingsState = (SettingsState) transform.apply(settingsFlow.getValue());
        settingsFlow.setValue(settingsState);
        ((SharedPreferences) this.prefs).edit().putString("splitMode", settingsState.splitMode.name()).putStringSet("splitApps", settingsState.apps).putBoolean("ipv6Auto", settingsState.ipv6).putBoolean("remoteDns", settingsState.remoteDns).putBoolean("reconnectOnBoot", settingsState.startOnBoot).putBoolean("udp", settingsState.allowUdp).putString("dns", settingsState.dnsServer).putBoolean("disclosure", settingsState.quickConnect).apply();
    }

    /**
     * Reads the profiles, the selected id and the split settings once here; later changes go
     * through the flows and are written back by the methods above.
     */
    public ProfileStore(Context context) {
        try {
            this.storage = new SecureStorage(context, (byte) 23);
            this.prefs = context.getSharedPreferences("jp_settings", Context.MODE_PRIVATE);
            String decrypted = null;
            String stored = ((SharedPreferences) ((SecureStorage) this.storage).preferences).getString("profiles", null);
            if (stored != null) {
                try {
                    // The limit of 2 splits at the first ':' only; text with no ':' gives one
                    // part, so get(1) throws and the catch below treats the data as unreadable.
                    List split = StringsKt.split(stored, new String[]{":"}, false, 2);
                    String iv = (String) split.get(0);
                    String ciphertext = (String) split.get(1);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Decrypts with a 128-bit tag and the stored IV.
                    cipher.init(Cipher.DECRYPT_MODE, SecureStorage.secretKey(), new GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)));
                    byte[] plain = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
                    plain.getClass();
                    decrypted = new String(plain, Charsets.UTF_8);
                } catch (Exception unused) {
                    decrypted = null;
                }
            }
            Object loaded;
            // Missing or undecryptable data gives an empty list instead of failing.
            if (decrypted == null || StringsKt.isBlank(decrypted)) {
                loaded = CollectionsKt.emptyList();
            } else {
                // Decrypted text that is not a JSON array throws here, outside the inner catch,
                // and the outer catch rethrows it, so the constructor fails.
                JSONArray json = new JSONArray(decrypted);
                IntRange indices = RangesKt.until(0, json.length());
                ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator it = indices.iterator();
                while (it.hasNext()) {
                    JSONObject entry = json.getJSONObject(it.nextInt());
                    entry.getClass();
                    String id = entry.optString("id");
                    // A blank or missing id gets a fresh random UUID on each load until the list
                    // is saved again.
                    if (StringsKt.isBlank(id)) {
                        id = UUID.randomUUID().toString();
                    }
                    id.getClass();
                    String name = entry.optString("name");
                    name.getClass();
                    String protocolName = entry.optString("protocol");
                    // When parseProtocol returns null the profile uses SOCKS5.
                    Protocol protocol = CipherHelper.parseProtocol(protocolName);
                    if (protocol == null) {
                        protocol = Protocol.SOCKS5;
                    }
                    String host = entry.optString("host");
                    host.getClass();
                    // optInt gives 1080 when port is missing or not a number.
                    int port = entry.optInt("port", 1080);
                    String username = entry.optString("username");
                    username.getClass();
                    String password = entry.optString("password");
                    password.getClass();
                    parsed.add(new ServerProfile(id, name, protocol, host, port, username, password));
                }
                loaded = parsed;
            }
            MutableStateFlow profilesState = StateFlowKt.MutableStateFlow(loaded);
            this.profiles = profilesState;
            // getProfileList returns this holder, typed as a StateFlow, rather than the
            // MutableStateFlow itself.
            this.profilesFlow = ProxyUtils.newHolder(profilesState);
            // selected is null in prefs until selectProfile has stored an id.
            MutableStateFlow selectedState = StateFlowKt.MutableStateFlow(((SharedPreferences) this.prefs).getString("selected", null));
            this.selectedProfile = selectedState;
            this.selectedFlow = ProxyUtils.newHolder(selectedState);
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
            Object splitModeResult;
            try {
                // A stored name that is not a SplitMode constant makes valueOf throw; the failure
                // is kept as a Result failure and replaced by ALL below, so a stored FOO gives
                // ALL.
                String modeName = sharedPreferences.getString("splitMode", "ALL");
                modeName.getClass();
                splitModeResult = SplitMode.valueOf(modeName);
            } catch (Throwable th) {
                splitModeResult = ResultKt.createFailure(th);
            }
            SplitMode splitMode = (SplitMode) (splitModeResult instanceof Result.Failure ? SplitMode.ALL : splitModeResult);
            Set<String> storedApps = sharedPreferences.getStringSet("splitApps", SetsKt.emptySet());
            storedApps.getClass();
            Set splitApps = CollectionsKt.toSet(storedApps);
            // When a key is missing these defaults apply: ipv6Auto, remoteDns and udp true,
            // reconnectOnBoot and disclosure false, dns 1.1.1.1.
            boolean ipv6Auto = sharedPreferences.getBoolean("ipv6Auto", true);
            boolean remoteDns = sharedPreferences.getBoolean("remoteDns", true);
            boolean startOnBoot = sharedPreferences.getBoolean("reconnectOnBoot", false);
            boolean allowUdp = sharedPreferences.getBoolean("udp", true);
            String dns = sharedPreferences.getString("dns", "1.1.1.1");
            dns.getClass();
            MutableStateFlow settingsState = StateFlowKt.MutableStateFlow(new SettingsState(splitMode, splitApps, ipv6Auto, remoteDns, startOnBoot, allowUdp, dns, sharedPreferences.getBoolean("disclosure", false)));
            this.splitSettings = settingsState;
            this.splitFlow = ProxyUtils.newHolder(settingsState);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Leaves every field null; the casts in the other methods need fields set by one of the other
     * constructors.
     */
    public ProfileStore() {
    }

    /** The store for the whole process, made on first use from the application context. */
    public static ProfileStore getInstance(Context context) {
        ProfileStore store = instance;
        if (store == null) {
            synchronized (ProfileStore.class) {
                // Reading again under the lock stops two threads that both saw null from each
                // building a store.
                store = instance;
                if (store == null) {
                    store = new ProfileStore(context.getApplicationContext());
                    instance = store;
                }
            }
        }
        return store;
    }

    /** The settings as they stand; updateSplitSettings changes them. */
    public final StateFlow<SettingsState> getSettings() {
        return (StateFlow) this.splitFlow;
    }

    /** The saved profiles, in order; saveProfiles replaces them. */
    public final StateFlow<List<ServerProfile>> getProfileList() {
        return (StateFlow) this.profilesFlow;
    }

    /** The selected profile's id, null until selectProfile stored one. */
    public final StateFlow<String> getSelectedId() {
        return (StateFlow) this.selectedFlow;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to the type parameter is erased, so it checks nothing and th is thrown as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) th;
    }
}
