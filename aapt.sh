# Makes R for the app and for each library package, and the resource package that Robolectric reads.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
args=(); pk=()
for a in $t/aar/*.aar; do n=$(basename $a .aar); mkdir -p $t/aar/$n; unzip -qo $a -d $t/aar/$n; done
for d in $t/aar/*/; do
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ]; then args+=(-S $d/res); p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); pk+=($p); fi
done
mkdir -p $t/test-classes; for a in $t/test-aar/*.aar; do [ -f $a ] && unzip -qo -d $t/test-classes $a classes.jar && (cd $t/test-classes && unzip -qo classes.jar -x 'META-INF/*' && rm classes.jar); done
for r in stubs/*/res; do [ -d $r ] && args+=(-S $r); done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
rm -f $t/generated-sources/r/com/dorbelor/doctor/Manifest.java
mkdir -p $t/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorbelor.doctor\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/classes/com/android/tools/test_config.properties
