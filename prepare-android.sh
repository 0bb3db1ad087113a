#!/usr/bin/env bash
# Run by the build in target/: unpacks each AAR that Maven copied to aar/main and aar/test, puts
# its classes on the class path, makes R.java and the resource table with Debian's aapt, and
# tells Robolectric where they are.
set -e
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for a in aar/$scope/*.aar; do
    d=aar/$scope/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -qo $j -d $out -x 'META-INF/*'; fi
    done
  done
done
res=$(for d in aar/main/*/res; do echo -S $d; done)
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/main/*/AndroidManifest.xml | paste -sd:)
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages $pkgs -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname $PWD)/src/main/AndroidManifest.xml
android_custom_package=com.dm.apps.copytextonscreen
END
