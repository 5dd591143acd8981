/*
 * Rebuilds objects from a Parcel for Android's Parcelable machinery, and one class serves many
 * unrelated result types. The integer passed to the constructor picks the type: codes 0 to 28 each
 * have their own branch, and every other value builds a Status. Many branches read one
 * length-delimited record of tagged fields through SafeParcelReader, in which field ids may come
 * in any order and unknown ids are skipped. The other branches read raw values in a fixed order or
 * hand the parcel to the result type's own constructor. newArray switches on the same code, so
 * each instance makes arrays of the same class that createFromParcel returns.
 */
package app.parcel.creators;

import parcel.SafeParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.f_2;

import resultreceiver.BinderCallbackInterface;
import resultreceiver.BinderCallbackProxy;
import resultreceiver.ProtocolConstants;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.shopgun.android.utils.PolygonF;
import com.shopgun.android.utils.enums.Orientation;

import java.util.ArrayList;
import java.util.HashMap;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Type code fixed at construction; both createFromParcel and newArray switch on it, so one
     * instance always handles exactly one kind of object. Values outside 0 to 28, including
     * negatives, fall to the Status branches.
     */
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads from the parcel's current position and leaves the position just past what it consumed,
     * which lets callers read further values that follow. Each branch must read exactly what the
     * matching writer wrote, or later reads from the same parcel drift.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        switch (i) {
            case 0: {
                // readObjectEnd gives the data position where this record stops, and the loop
                // keeps reading headers until the position reaches it. Fields that never appear
                // keep the defaults set here, 0 or null. If an id appears twice, the later value
                // overwrites the earlier one.
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                zat field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of the header hold the field id.
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        // Ids this branch does not know are skipped rather than rejected, so a
                        // record carrying extra fields still parses and its known fields are kept.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                // Runs with the same end that bounded the loop, after the loop stops because the
                // position has reached or passed that end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zai(field1, field2);
            }
            case 1: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                ConnectionResult connectionResult = null;
                zav field3 = null;
                // Same tagged-record loop as above. Because dispatch is by id rather than by
                // position, the three fields may arrive in any order, for example 3, 1, 2 gives
                // the same result as 1, 2, 3.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (id != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zak(field1, connectionResult, field3);
            }
            // Codes 2, 3, 4, 6, 8, 12 and 17 give the whole parcel to the result type's own parcel
            // constructor, which decides what to read.
            case 2:
                return new Counter(parcel);
            case 3:
                return new Trace(parcel, false);
            case 4:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 5: {
                // Delegates to the platform MediaDescription creator. If that returns null, the
                // branch returns null instead of an empty compat object.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence descriptionText = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    // A media URI may be carried inside the extras; take it out and restore the original extras.
                    Uri extrasMediaUri;
                    // The key lookup happens only when extras exist, so extrasMediaUri can be
                    // non-null only if extras is non-null. This is what makes the containsKey call
                    // below safe to reach.
                    if (extras != null) {
                        f_2.a(extras);
                        extrasMediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        extrasMediaUri = null;
                    }
                    if (extrasMediaUri != null) {
                        // Example: extras holding only the media URI key and the null-bundle flag
                        // have size 2, so extras become null. Extras holding those two keys plus
                        // one more have size 3, so the two keys are removed and the remaining
                        // entry is kept.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // A URI found in the extras wins. Only when none was found does the
                    // description's own media URI get used.
                    Uri mediaUri = extrasMediaUri == null ? mediaDescription.getMediaUri() : extrasMediaUri;
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle,
                            descriptionText, iconBitmap, iconUri, extras, mediaUri);
                    // The platform object decoded above is stored on the compat result as well as
                    // being copied field by field.
                    mediaDescriptionCompat.r = createFromParcel;
                }
                return mediaDescriptionCompat;
            }
            case 6:
                return new MediaMetadataCompat(parcel);
            case 7:
                // Java evaluates arguments left to right, so the int is read before the float. The
                // writer must put the int first.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 8:
                return new MediaSessionCompat$QueueItem(parcel);
            case 9: {
                MediaSessionCompat$ResultReceiverWrapper mediaSessionCompat$ResultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapper is built empty and then given a receiver decoded by the platform
                // ResultReceiver creator.
                mediaSessionCompat$ResultReceiverWrapper.b = ResultReceiver.CREATOR.createFromParcel(parcel);
                return mediaSessionCompat$ResultReceiverWrapper;
            }
            case 10:
                // A null class loader makes Parcel use its default loader for the nested
                // Parcelable. The second constructor argument is passed as null.
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null), null);
            case 11: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Five ints are read in this exact order with no tags, so the writer's order is
                // the only thing that maps each value to its field.
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 12:
                return new PlaybackStateCompat(parcel);
            case 13: {
                android.support.v4.os.ResultReceiver resultReceiver = new android.support.v4.os.ResultReceiver();
                // A null binder leaves the callback null. Otherwise queryLocalInterface returns an
                // in-process object registered under the descriptor, and when there is none the
                // binder is wrapped in a proxy that keeps it as its remote end.
                IBinder binder = parcel.readStrongBinder();
                int code = ProtocolConstants.CODE;
                BinderCallbackInterface callback = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(BinderCallbackInterface.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof BinderCallbackInterface) {
                        callback = (BinderCallbackInterface) localInterface;
                    } else {
                        BinderCallbackProxy proxy = new BinderCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiver.b = callback;
                return resultReceiver;
            }
            case 14: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                Uri uri = null;
                // field4 is declared before field3, but the constructor takes them in id order: id
                // 1, the URI, id 3, then id 4.
                int field4 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (id == 3) {
                        field3 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new WebImage(field1, uri, field3, field4);
            }
            case 15: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is kept. Every other id, including any id 1, is skipped.
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 16:
                // Two untagged longs. The first one read becomes the first constructor argument,
                // by left-to-right evaluation.
                return new Timer(parcel.readLong(), parcel.readLong());
            case 17:
                return new PerfSession(parcel);
            case 18: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                long field8 = 0L;
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Dispatches on the header's low 16 bits, as in the if-chains. The default
                    // case skips unknown ids.
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            // The only long in this record. Ids 2 to 5, 7, 9, 11 and 12 are
                            // strings, id 6 is a URI and id 10 is a list of Scope.
                            field8 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            field12 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order from 1 to 12, so field8, the long, is the eighth
                // argument.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 19: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                ArrayList scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                ArrayList extensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            // Ids 4, 5 and 6 are booleans that default to false when absent.
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                Object classField = GoogleSignInOptions.zaa;
                // The extension list is turned into a map, so GoogleSignInOptions always receives
                // a map. A missing or empty list gives an empty map.
                HashMap hashMap = new HashMap();
                if (extensions != null) {
                    int size = extensions.size();
                    int index = 0;
                    while (index < size) {
                        Object obj = extensions.get(index);
                        index++;
                        GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable) obj;
                        // Entries are keyed by each extension's c value. If two extensions share a
                        // key, the later one in the list replaces the earlier.
                        hashMap.put(extension.c, extension);
                    }
                }
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, hashMap, field10);
            }
            case 20: {
                PolygonF polygonF = new PolygonF();
                // Untagged reads in fixed order: the RectF, using RectF's own class loader, then
                // the point count, then the x array, then the y array.
                polygonF.b = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
                polygonF.npoints = parcel.readInt();
                polygonF.xpoints = parcel.createFloatArray();
                polygonF.ypoints = parcel.createFloatArray();
                return polygonF;
            }
            case 21: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                int field2 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            case 22:
                // The enum constant is looked up by its exact name. A name with no matching
                // constant throws IllegalArgumentException, and a null string throws
                // NullPointerException.
                return Orientation.valueOf(parcel.readString());
            case 23: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                int field2 = 0;
                PendingIntent pendingIntent = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order: two ints, the PendingIntent, then the string.
                return new ConnectionResult(field1, field2, pendingIntent, field4);
            }
            case 24: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                String name = null;
                int field2 = 0;
                // Unlike the other defaults, which are 0, false or null, an absent id 3 leaves
                // this long at -1.
                long field3 = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field3 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Feature(name, field2, field3);
            }
            case 25: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                String field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                IBinder binder = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id == 3) {
                        field3 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id == 4) {
                        // Id 4 carries a binder, read through readIBinder rather than
                        // createParcelable.
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (id != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field5 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzo(field1, field2, field3, binder, field5);
            }
            case 26: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                boolean field1 = false;
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (id == 3) {
                        field3 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order is not id order. The boolean from id 1 goes last, after
                // the string and the two ints from ids 2 to 4.
                return new zzq(field2, field3, field4, field1);
            }
            case 27: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                String field1 = null;
                IBinder binder = null;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (id == 2) {
                        // Here the binder sits at id 2, between the string and the two booleans.
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (id == 3) {
                        field3 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzs(field1, binder, field3, field4);
            }
            case 28: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Scope takes the int from id 1 and the string from id 2, and the Scope.CREATOR
                // used in codes 18 and 19 reads lists of these.
                return new Scope(field1, field2);
            }
            // Reached for every code outside 0 to 28, so a wrong type code silently parses the
            // record as a Status and does not fail.
            default: {
                int end = SafeParcelReader.readObjectEnd(parcel);
                int field1000 = 0;
                int field1 = 0;
                String field2 = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id == 1) {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (id == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (id == 4) {
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (id != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 1000 is read like the other ints but passed as the first constructor
                        // argument, ahead of ids 1 to 4.
                        field1000 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Status(field1000, field1, field2, pendingIntent, connectionResult);
            }
        }
    }

    /**
     * Must cover the same codes with the same classes as createFromParcel, so that arrays built
     * here can hold what that method returns.
     */
    @Override
    public final Object[] newArray(int i) {
        // The length i is passed straight to the array constructor, so a negative i throws
        // NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new zai[i];
            case 1:
                return new zak[i];
            case 2:
                return new Counter[i];
            case 3:
                return new Trace[i];
            case 4:
                return new MediaBrowserCompat$MediaItem[i];
            case 5:
                return new MediaDescriptionCompat[i];
            case 6:
                return new MediaMetadataCompat[i];
            case 7:
                return new RatingCompat[i];
            case 8:
                return new MediaSessionCompat$QueueItem[i];
            case 9:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 10:
                return new MediaSessionCompat$Token[i];
            case 11:
                return new ParcelableVolumeInfo[i];
            case 12:
                return new PlaybackStateCompat[i];
            case 13:
                return new android.support.v4.os.ResultReceiver[i];
            case 14:
                return new WebImage[i];
            case 15:
                return new RemoteMessage[i];
            case 16:
                return new Timer[i];
            case 17:
                return new PerfSession[i];
            case 18:
                return new GoogleSignInAccount[i];
            case 19:
                return new GoogleSignInOptions[i];
            case 20:
                return new PolygonF[i];
            case 21:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 22:
                return new Orientation[i];
            case 23:
                return new ConnectionResult[i];
            case 24:
                return new Feature[i];
            case 25:
                return new zzo[i];
            case 26:
                return new zzq[i];
            case 27:
                return new zzs[i];
            case 28:
                return new Scope[i];
            // Mirrors the Status fallback in createFromParcel for any code outside 0 to 28.
            default:
                return new Status[i];
        }
    }
}
