package de.meldalio.android.connectivitymanagement.wispr;

import o.inn;
import o.inx;
import o.jks;
import o.jls;
import o.jlu;
import o.jlw;
import o.jmg;
import o.jmh;
import o.jmp;

public interface WisprApi {

    @jls
    inx<jks<String>> checkOnline(@jmp String url);

    @jls
    inn<jks<String>> poll(@jmp String url);

    @jls
    inx<jks<String>> followRedirect(@jmp String url);

    @jlw
    @jmg
    inx<jks<String>> logIntoHotspot(
            @jmp String url,
            @jlu(ˎ = "UserName") String username,
            @jlu(ˎ = "Password") String password,
            @jlu(ˎ = "button") String buttonValue,
            @jlu(ˎ = "FNAME") String fname,
            @jlu(ˎ = "OriginatingServer") String originatingServer);

    @jmg
    inx<jks<String>> logIntoFon(
            @jmp String url,
            @jmh(ॱ = "UserName") String username,
            @jmh(ॱ = "Password") String password);

    @jls
    inx<jks<String>> doInflightRegistration(
            @jmp String url
    );

    @jlw
    @jmg
    inx<jks<String>> logIntoInflight(@jmp String url, @jlu(ˎ = "UserName") String username, @jlu(ˎ = "Password") String password);

    @jls
    inx<jks<String>> logOff(@jmp String url);
}
