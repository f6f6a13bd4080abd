/*
 * Configures which apps a VpnService.Builder routes through the tunnel, and checks the signing
 * certificate of the running package. disallowBlockedApps keeps a long set of package names out of
 * the tunnel, while allowSelectedApps limits the tunnel to a short set. Android lets one builder
 * take only one of these two kinds of list, so a caller uses one or the other; calls of the second
 * kind throw and are swallowed. Every package name, the digest algorithm, the expected digest and
 * the user messages come from helper.protect at call time. isSignatureValid reads
 * helper.appContext and, when no certificate matches, posts to helper.handler.
 */
package com.jalvira.miniweb;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.VpnService;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;

import util.helper;

/**
 * Holds only static methods and no fields; each call works on the builder passed in or on what
 * helper holds.
 */
public class VpnAppGuard {
    // Excludes the listed packages from the VPN; packages that are not installed are skipped.
    public static boolean disallowBlockedApps(VpnService.Builder builder) {
        // addDisallowedApplication exists only from API 21; older releases would fail with
        // NoSuchMethodError, an Error that the catch (Exception) blocks below do not stop, so the
        // whole list is skipped there.
        if (Build.VERSION.SDK_INT >= 21) {
            // Each name gets its own try. A NameNotFoundException, or an
            // UnsupportedOperationException raised because addAllowedApplication was already used
            // on this builder, then drops only that one entry and the remaining calls still run.
            try { builder.addDisallowedApplication(helper.protect("054208220218155227226231210155225220223223210219225155209220228219217220206209210223")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050204217146216197203215211202216146216216211214214201210216146208205216201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("057214226224161224226213220223220231236217223226234161231226229229216225231161227229226217")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137193205202206207210196205192137188201191205202196191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134197199186193196193204209190196199207134204206200")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042184196194131202201196199199186195201131184193190186195201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134188189196200192193187199188189202134190196205188")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137189196207207202205205192201207137190199196192201207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045196201207192199199196194192200206137207202205205191205202196191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149215200214211214203149219214217217204213219218204200217202207153")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050204217146216197203215211202216146216216211214214201210216146208205216201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048196208206143214213208211211198207213143196205202198207213143209211208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149201208219219214217217204213219149202211208204213219149215217214")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050199211209146209211198205208205216221202208211219146216211214214201210216")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140210195195205204209205196210140216210205208208195204210")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("054208220218155227226231210155225220223223210219225155209220228219217220206209210223")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048216198194215198143213198196201143205202195211198213208211211198207213")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("041181193191128179189187192185187128198193196196183192198")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("033166178113186168113183178181181168177183")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("038175187185122193192187190190177186192122195177174")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149203204211215207208202214203204217149205211220203149215200208203")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("036179194184189178182119175187174174119194189188")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051225208214213149219204202207213214211214206224149222204219214217217204213219")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149219204204214213218214205219149225219214217217204213219215217214")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140205199194191206206209140192199210210205208208195204210")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("056211223221158214229228223226226213222228158228223226226213222228158211220217213222228")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("053205217215152204211209214227204222152203216206220217211206152205214211207216222")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140204191206205202205212194140206199208191210195193191210")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199198198189187204134204199202202189198204200199207189202")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044204199202202189198204188197134188199207198196199185188189202")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("041181193191128198193196196183192198177194190179203183196")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137193205202206207210196205192137188201191205202196191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042190201131195194131201196199199186195201200186182199184189")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137203188210203205196201207206137207202205201188191202")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("057214226224161224226213220223220231236217223226234161231226229229216225231161227229226217")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("054208220218155174219209223220214209174155177223220214177220228219217220206209210223")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050199211209146197212212216214205199207201214146209221216211214214201210216")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("068235247245182239233245237245233244252182251252250237233245252247250250237246252254241236237247251182248250247")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("063242232243228173224239239242227238226243238241173243238241241228237243242228224241226231243238238235")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140206199214195202210195193198140206210205208208195204210")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050199211209146215207221216201199204146215209197214216209211218205201200198")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137200188191200188211196201190137207202205205192201207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149212214201208211208219224205211214222149219221215149215217214205")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134197189188193185191189204134185198188202199193188")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("060232235224167233235232231226231242218235232236229218239167229226219235222237232235235222231237")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039195197125177184195199125188180179184176125191193190")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051207220149219200206218214205219149219219214217217204213219149213214200203218")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("033183185113165172183187113176168167172164")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048194209209143196208206143213208211211198207213197208216207205208194197")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050205210146197212212215209197215204146212211219201214216211214214201210216")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134197199186193196193204209190196199207134204206200")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("066232244242179249244247247234243249233244252243241244230233234247179249244247247234243249234242244251238234")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("054208220218155206221221225223214208216210223155218230225220223223210219225221223220")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("063226238236173228247243241224243238241241228237243239235244242237228246173236248224237227241238232227")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("035169181179116179186116186181184184171180186")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("035186181181178186181116186181184184171180186")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("060220232230167219226237237232235235222231237167218231221235232226221167219237235222230232237222")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048196208206143213208211211198207213212198194211196201198211143209211208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("054219210225155223210209217214212213225219214219212155223210209225220223223210219225")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("053205217215152218211226207214222207205210152218222217220220207216222152218220217")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039178190188125178187190196179125195190193193180189195")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042184196194131201196199199186195201200186182199184189186199")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140204205206211209140209203191208210210205208208195204210")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("087274286284221291279292285282272273283276221272285275289286280275221272289280277270273280283283272279225227221242283286292275270259286289289276285291")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("080262257275276206276277274274261270276206269271278265261206262265268261206264260206260271279270268271257260261274206275261257274259264")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("054208220218155224214207210223214206219228214217209206221221224155225206221210210223")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("063226238236173232226228226238235227224239239242173243238241241228237243243241224226234228241239241238")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("062223235233170227221233225233221232240170239240238225221233240235238238225234240242229224225235239")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("038187190179122197192191191193174192181192184177191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044188202199193188134210185189189197134204199202202189198204209")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("056216229158210229228213158212209209217158209221223226215158212226228223226226213222228")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048196208206143200194206198206194205213143213208211211198207213216202219")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("036173119173119189173184192183181184170173174187")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("060231222237167235222221229226224225237231226231224167235222221237232235235222231237229226237222")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("065241244233176235246245227245241232246249227244231176246241244244231240246176245246244231227239235240233")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("059228223232236215228215217232219215234223229228233164202229232232219228234188223228218219232")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039190193182125197184180189195190125177193180180201180")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140199199206202191215195208140209211204206202191215195208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("057214226224161212227227230234220237161235231226229229216225231230220231216220215214218212")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("059217229227164234235232216229234229232232219228234215230230164218229237228226229215218219232")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("053204211222213211216209152222217220220207216222152206217225216214217203206207220")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("068241247182239241252240253234182251243257240233235243237250186182245233239246237252251237233250235240248250247")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137200188206207192205210202198137189196207190188206207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("032161176176110169163175174110171112121")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044199202191134206193189198204199134200202199186202189189210189")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039178190188125195180178183177184184125194180180179193")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("053205217215152221216217225213211225211152203216206220217211206152222217213207216")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039178190188125194191184199187176177194125195190193199")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134185200200134207185204187192204199202202189198204")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042201186184189131193196195188194182131201196199199186195201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047195197199140210205208208195204215140194205213204202205191194195208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("053220217205213221152222223220213207227222217220220207216222152218214203227207220")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149206204219149187214217217204213219218198186204200217202207204217")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("062223235233170229224225221239235226240170244240238225233225240235238238225234240226229234224225238")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("065229241239176238233227238238227244230241176243228235246246241244244231240246229238235231240246242244241")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("062223235233170226241240235238238225234240170240235238238225234240170223232229225234240170236238235")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("069238250248185247242236247247236253239250185260250256255250253253240249255238250249255253250247247240253251253250")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("068235247245182241236237233251247238252182256252250237245237252247250250237246252238241246236237250248244253251")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039190193182125180191184178125193193180189195191193190")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("057214226224161212227227230161225216212229214216161231226229229216225231230216212229214219")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("039178190188125176178190194125196195190193193180189195")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045201192207137207202205205192201207207202196206192137193205192192")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("060220232230167220218219238241218230218233218220225222167220229232238221242237232235235222231237")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045202205194137196207206188206202193207210188205192137191188206207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042196199188131201199182195200185199196190185131193190201186")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("062223235233170234239221228235234225245236235240170222238229221234170240235238238225234240229221232")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("056224226209222219221209222217209158228223226226213222228212223231222220223209212213226")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045212192202199192192137190202137198205137212207202205205192201207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047205208197140198208209191202199140210205208208195204210202199210195")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050199211209146209211198205208205216221202208211219146216211214214201210216")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("038175187185122193192187190190177186192122195177174")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("060220232230167219226237237232235235222231237167218231221235232226221167219237235222230232237222")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042184196194131202201196199199186195201131184193190186195201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137189196207207202205205192201207137190199196192201207")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137189196207207202205205192201207137189208201191199192")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048196208206143214213208211211198207213143196205202198207213143209211208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("051202214212149201208219219214217217204213219149202211208204213219149215217214")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("044187199197134188189196200192193187199188189202134190196205188")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045190202200137193205202206207210196205192137188201191205202196191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("056211223221158214229228223226226213222228158228223226226213222228158211220217213222228")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("048196208206143200194195208211197198206204208143213208211211207194197208")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("045196201207192199199196194192200206137207202205205191205202196191")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("042196199188131201199182195200185199196190185131193190201186")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("050204217146216197203215211202216146216216211214214201210216146208205216201")); } catch (Exception ignored) { }
            try { builder.addDisallowedApplication(helper.protect("047193205203140210195195205204209205196210140216210205208208195204210")); } catch (Exception ignored) { }
        }
        // The result is true in every case, including below API 21 and when every name was
        // rejected, so callers cannot use it to tell whether any app was excluded.
        return true;
    }

    /**
     * Turns the tunnel into an allow list: once any addAllowedApplication call succeeds, only the
     * listed packages send traffic through the VPN and all other apps bypass it. If every name
     * fails, no allow list is set and the builder keeps its default of routing all apps.
     */
    public static void allowSelectedApps(VpnService.Builder builder) {
        // Returns early below API 21 for the same reason as disallowBlockedApps: the method is
        // absent there, and its NoSuchMethodError would get past the catch blocks.
        if (Build.VERSION.SDK_INT < 21) return;

        // A name that fails is skipped without affecting the others, whether it is not installed
        // or rejected because disallowed apps were already set on this builder.
        try { builder.addAllowedApplication(helper.protect("039178190188125181176178180177190190186125190193178176")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("041181193191128184179181183180193193189128191190187198183")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("045190202200137196200202137188201191205202196191137196200202196200")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("051202214212149208212214149200213203217214208203149208212214208212201204219200")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("048196208206143202206208143194207197211208202197143202206208202206201197")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("051202214212149208212214149200213203217214208203149208212214208212211208219204")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("044187199197134193197199134185198188202199193188134193197199206")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("032163175173110183168161180179161176176")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("038175187185122195180173192191173188188122195128174")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("047193205203140213198191210209191206206140213191202202206191206195208")); } catch (Exception ignored) { }
        try { builder.addAllowedApplication(helper.protect("048206208195202143206200198198204143181214207207218163211208216212198211")); } catch (Exception ignored) { }
    }

    // Compares the digest of each signing certificate with the expected value;
    // on mismatch shows the messages and schedules DelayedTask.
    public static boolean isSignatureValid() {
        // The expected value is trimmed so that surrounding whitespace in the string from
        // helper.protect cannot stop it from equalling the trimmed Base64 text computed below.
        String expected = helper.protect("056194188192227159182196185182232169222189213233168190233200187213201163219190232177173").trim();

        // Starts false, so a package with no matching certificate, or any failure below, counts as
        // not valid.
        boolean valid = false;
        try {
            // GET_SIGNATURES fills info.signatures with the signing certificates of this app's own
            // package, found by the package name of helper.appContext.
            PackageInfo info = helper.appContext.getPackageManager().getPackageInfo(helper.appContext.getPackageName(), PackageManager.GET_SIGNATURES);

            // There is no break, and valid only ever moves from false to true. One matching
            // certificate is therefore enough even if the others in the array differ, and the last
            // certificate alone does not decide the result.
            for (Signature sig : info.signatures) {
                // A fresh MessageDigest for each certificate keeps bytes from an earlier signature
                // out of this digest; an unknown algorithm name throws NoSuchAlgorithmException
                // and lands in the catch.
                MessageDigest md = MessageDigest.getInstance(helper.protect("018120109102"));
                md.update(sig.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the text with a newline, so trim is needed
                // for an equal match. Without padding or wrapping issues, an n-byte digest gives
                // 4*ceil(n/3) characters; for example, 32 bytes give 44.
                String actual = Base64.encodeToString(md.digest(), 0).trim();

                // The comparison ignores letter case, so two Base64 strings that differ only in
                // upper versus lower case also count as a match.
                if (expected.equalsIgnoreCase(actual)) {
                    valid = true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing package, an unknown algorithm name or a null
            // signatures array, leaves the app treated as not valid, so the message path below
            // runs.
            valid = false;
        }

        // The messages are posted before the task is scheduled, so they appear first. DelayedTask
        // runs about 4 seconds later on helper.handler.
        if (!valid) {
            // The messages are handed to helper.postMessage one after another, in the order of
            // these calls.
            helper.postMessage(helper.protect("072210257257253250244242261250256255177212256259259262257261246245191177225253246242260246177259246250255260261242253253"));
            helper.postMessage(helper.protect("075216263263259256250248267256262261183218262265265268263267252251197183231259252248266252183265252256261266267248259259183183"));
            helper.postMessage(helper.protect("075216263263259256250248267256262261183218262265265268263267252251197183231259252248266252183265252256261266267248259259183183"));
            // postDelayed counts the 4000 in milliseconds of uptime, so time the device spends in
            // deep sleep does not count toward the delay.
            helper.handler.postDelayed(new DelayedTask(), 4000);
            // True here reports that no certificate matched, and the false below reports that one
            // did, so callers must treat true as the failure case regardless of the method's name.
            return true;
        }

        return false;
    }

}
