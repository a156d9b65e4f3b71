package app.listeners;

import b.w.y;

import c.b.c.b_2;
import c.b.c.l;
import c.b.c.n;
import c.b.c.q;
import c.b.c.w.h_2;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonRequest extends h_2 {

    public final ATHAGO_MainActivity activity;

    public ConfigJsonRequest(ATHAGO_MainActivity activity, int method, String url,
                             JSONObject jsonRequest, q.b_2 listener,
                             q.a_2 errorListener) {
        super(method, url, null, listener,
                errorListener);
        this.activity = activity;
    }

    @Override
    public String t() {
        return "application/json; charset=utf-8";
    }

    @Override
    public q<JSONObject> M(l response) {
        try {
            b_2.a_2 d = y.A0(response);
            if (d==null){
                d = new b_2.a_2();
            }
            long now = System.currentTimeMillis();
            d.a = response.a;
            d.f = now + 180000;
            d.e = now + 86400000;
            String serverDate = response.b.get("Date");
            if (serverDate != null) {
                d.c = y.D0(serverDate);
            }
            String lastModified = response.b.get("Last-Modified");
            if (lastModified != null) {
                d.d = y.D0(lastModified);
            }
            d.g = response.b;
            String jsonString = new String(response.a, y.B0(response.b, "ISO-8859-1"));
            return new q<>(new JSONObject(jsonString), d);
        } catch (UnsupportedEncodingException e) {
            return new q<>(new n(e));
        } catch (JSONException je) {
            return new q<>(new n(je));
        }
    }

}
