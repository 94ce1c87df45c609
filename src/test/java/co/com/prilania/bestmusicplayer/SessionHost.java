/*
 * Connects Android's framework media session classes to in-process objects by putting a dynamic
 * proxy into the manager's private service field. createSession on that proxy builds a Session,
 * which owns two more proxies: the ISession that the session side writes its state to, and the
 * ISessionController that controllers call. Values set through the session are kept by name and
 * passed on to each registered controller callback. Controller commands other than registration
 * and getters reach the session callback by reflection, with its argument list widened. Each proxy
 * answers asBinder with its own Binder and handles equals, hashCode and toString itself.
 */
package co.com.prilania.bestmusicplayer;

import android.content.Context;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host stand-in for Android's media session system service, which Robolectric leaves out: it hands
 * each controller's command to its session's callback and each session update to its controllers.
 * Use both shadows: @Config(shadows = {SessionHost.Manager.class, SessionHost.Controller.class}).
 */
public class SessionHost {

    /** MediaController runs its own code against the stand-in, not Robolectric's fake. */
    @Implements(MediaController.class)
    public static class Controller {
    }

    /** Each MediaSessionManager talks to the stand-in service. */
    @Implements(MediaSessionManager.class)
    public static class Manager extends ShadowMediaSessionManager {
        /**
         * The manager under construction, given by Robolectric, so that its private field can be
         * replaced.
         */
        @RealObject
        MediaSessionManager real;

        @Override
        @Implementation
        protected void __constructor__(Context context) {
            super.__constructor__(context);
            // Only createSession gets an answer: the ISession of a new Session that keeps the
            // call's second argument as its callback. Every other manager call yields null, or a
            // zero from proxy for primitive returns.
            ReflectionHelpers.setField(real, "mService", proxy(ISessionManager.class, (name, args) ->
                    name.equals("createSession") ? new Session(args[1]).session : null));
        }
    }

    /**
     * One session's shared state, reached by both of its proxies.
     */
    private static class Session {
        final Object callback;
        /**
         * Keyed by the method name without its set or get prefix, so setPlaybackState stores under
         * PlaybackState and getPlaybackState reads it back.
         */
        final Map<String, Object> values = new HashMap<>();
        /**
         * Controller callbacks in registration order; each update goes to all of them.
         */
        final List<ISessionControllerCallback> listeners = new ArrayList<>();
        /**
         * Both proxies route to this object's methods, so every controller of the session reads
         * the same values map.
         */
        final ISessionController controller = proxy(ISessionController.class, this::command);
        final ISession session = proxy(ISession.class, this::update);

        Session(Object callback) {
            this.callback = callback;
        }

        // setMetadata(m, ...) is kept for getMetadata() and told as onMetadataChanged(m).
        Object update(String name, Object[] args) throws Exception {
            // Returning the single controller proxy ties every controller taken from this session
            // to the same state.
            if (name.equals("getController")) {
                return controller;
            }
            // Only set calls that have an argument are stored and passed on, and only their first
            // argument is kept.
            if (name.startsWith("set") && args.length > 0) {
                values.put(name.substring(3), args[0]);
                // Iterates over a copy, so a callback that registers or unregisters while being
                // notified does not break the loop.
                for (ISessionControllerCallback l : new ArrayList<>(listeners)) {
                    call(l, "on" + name.substring(3) + "Changed", args[0]);
                }
            }
            return null;
        }

        // play(pkg) becomes the session callback's onPlay(pkg, pid, uid); sendCustomAction onCustomAction.
        Object command(String name, Object[] args) throws Exception {
            // registerCallback carries the callback as its second argument, and unregisterCallback
            // carries it as its first.
            if (name.equals("registerCallback")) {
                listeners.add((ISessionControllerCallback) args[1]);
                return null;
            } else if (name.equals("unregisterCallback")) {
                listeners.remove(args[0]);
                return null;
            } else if (name.startsWith("get")) {
                // A getter returns the stored value, or null when its setter was never called.
                return values.get(name.substring(3));
            }
            // Widens the arguments to the caller's first one, then 0 and this process's uid, then
            // the rest. For example, seekTo(pkg, 7000) becomes {pkg, 0, uid, 7000}. Each forwarded
            // command must carry at least one argument.
            Object[] full = new Object[args.length + 2];
            full[0] = args[0];
            full[1] = 0;
            full[2] = Process.myUid();
            System.arraycopy(args, 1, full, 3, args.length - 1);
            // The name gets "on" and a capital first letter, and "onSend" shrinks to "on", so
            // seekTo becomes onSeekTo.
            call(callback, ("on" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).replace("onSend", "on"), full);
            return null;
        }
    }

    /**
     * Invokes every public method of target that has this name and argument count. If none
     * matches, nothing happens; an exception thrown inside arrives wrapped in
     * InvocationTargetException.
     */
    private static void call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.invoke(target, args);
            }
        }
    }

    /**
     * Receives a proxied call as its method name and arguments; the array is never null, since
     * proxy passes an empty one instead.
     */
    interface Handler {
        Object call(String name, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    static <T extends IInterface> T proxy(Class<T> type, Handler handler) {
        Binder binder = new Binder();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getName().equals("asBinder")) {
                return binder;
            } else if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getName();
            }
            try {
                Object r = handler.call(m.getName(), args == null ? new Object[0] : args);
                Class<?> t = m.getReturnType();
                return r != null || !t.isPrimitive() ? r : t == boolean.class ? false : t == long.class ? 0L : t == float.class ? 0f : 0;
            } catch (InvocationTargetException e) {
                // Passes on the exception the reflected callback itself threw rather than the
                // reflection wrapper.
                throw e.getCause();
            }
        });
    }
}
