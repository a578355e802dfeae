/*
 * Holds one server's connection settings as an immutable value. Every reference field is checked
 * for null at construction, so equals, hashCode and toString can dereference them freely. The
 * short constructor generates the id, and displayName falls back to the address when no name is
 * given. toString keeps the password and username out of its text.
 */
package unnamed;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServerProfile {
    public final String id;
    public final String name;
    public final Protocol protocol;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public ServerProfile(Protocol protocol, String host, int port, String username, String password) {
        // Fills in a random UUID string as the id and an empty name, so displayName of such a
        // profile returns host:port.
        this(UUID.randomUUID().toString(), "", protocol, host, port, username, password);
    }

    public ServerProfile(String id,
                         String name,
                         Protocol protocol,
                         String host,
                         int port,
                         String username,
                         String password) {
        // Each getClass call throws NullPointerException on a null argument, rejecting nulls
        // before any field is assigned; port is a primitive and needs no check.
        id.getClass();
        name.getClass();
        protocol.getClass();
        host.getClass();
        username.getClass();
        password.getClass();
        this.id = id;
        this.name = name;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    public String displayName() {
        // A blank name, whether empty or only spaces, yields host:port, e.g. host "db" with port
        // 5432 gives "db:5432".
        return StringsKt.isBlank(name) ? host + ":" + port : name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerProfile)) return false;
        ServerProfile that = (ServerProfile)o;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        // Protocol is compared by reference, while the string fields use null-tolerant equality.
        if (this.protocol != that.protocol) return false;
        if (!Intrinsics.areEqual(this.host, that.host)) return false;
        if (this.port != that.port) return false;
        if (!Intrinsics.areEqual(this.username, that.username)) return false;
        if (!Intrinsics.areEqual(this.password, that.password)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every field with the multiplier 31, in the same order equals checks them, so equal
        // profiles get equal hashes.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + protocol.hashCode();
        result = 31 * result + host.hashCode();
        result = 31 * result + port;
        result = 31 * result + username.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String protocolLabel = protocol.label;
        // Only whether a username is set is shown, never its value; the password is left out.
        String userState = username.isEmpty() ? "-" : "set";
        return "Profile(id=" + id + ", name=" + name + ", " + protocolLabel + " " + host + ":" + port + ", user=" + userState + ")";
    }
}
