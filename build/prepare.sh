#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, makes R and the
# resource apk with aapt, and builds the stubs/ JNI library libtinyvpn.
set -e
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/native
PACKAGES=""
RES_ARGS=""
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d $T/aar-res/$name 2>/dev/null && unzip -qo $T/aar-res/$name/classes.jar -d $T/classes
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -qo "$aar" 'res/*' -d $T/aar-res/$name
    # Debian's aapt knows ids only in the <item type="id"> form, and its framework (API 29) has no
    # android:lStar: core's styleable keeps the entry as a local attribute of the same R name.
    find $T/aar-res/$name/res -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
    RES_ARGS="$RES_ARGS -S $T/aar-res/$name/res"
  fi
  if unzip -p "$aar" R.txt 2>/dev/null | grep -q .; then
    PACKAGES="$PACKAGES:$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)"
  fi
done
mkdir -p $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages "${PACKAGES#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalvira.toofan.all
PROPS
JH=${JAVA_HOME:-$(dirname $(dirname $(readlink -f $(which javac))))}
gcc -shared -fPIC -O2 -I$JH/include -I$JH/include/linux stubs/native/tinyvpn.c -o $T/native/libtinyvpn.so
