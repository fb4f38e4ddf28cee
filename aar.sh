#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies has put every
# AAR of the tree into target/aar. $1 = JDK home. Puts AAR classes into target/classes, links all
# resources with aapt 1 (R classes for the app and each library, compiled into target/classes),
# writes Robolectric's test_config.properties and builds the JNI library into target/native.
set -eu
T=$PWD/target; JDK=$1; res=; pk=
mkdir -p $T/classes $T/gen $T/native $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  [ ! -s "$d/R.txt" ] || pk="$pk:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")"
done
# aapt 1 does not know aapt2's <id name="x"/> shorthand
find $T/aar -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/gen --extra-packages "${pk#:}" -F $T/app.ap_
"$JDK/bin/javac" -nowarn -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quanevo.cc7.free2play\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o $T/native/libgame.so stubs/jni/*.c
